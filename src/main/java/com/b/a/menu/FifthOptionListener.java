package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.b.h;
import com.badlogic.gdx.scenes.scene2d.f;

final class FifthOptionListener extends h {
	private OptionsScreen screen;
	
	FifthOptionListener(OptionsScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public final void touchUp(f event, float x, float y, int pointer, int button) {
        // Base handling runs first; then the checkbox state goes to both the screen field and the
        // settings.
        super.touchUp(event, x, y, pointer, button);
        screen.option5 = screen.option5Box.isChecked();
        screen.settings.setOption5(screen.option5);
    }
}
