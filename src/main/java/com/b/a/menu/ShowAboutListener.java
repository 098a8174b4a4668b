package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ShowAboutListener extends ClickListener {
	private OptionsScreen screen;
	
	ShowAboutListener(OptionsScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Base handling runs first; then every release passes true to OptionsScreen.setShowAbout.
        super.touchUp(event, x, y, pointer, button);
        OptionsScreen.setShowAbout(screen, true);
    }
}
