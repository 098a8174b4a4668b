/*
 * Copies the checked state of OptionsScreen's option7Box into its option7 field, then hands that
 * same value to settings.setOption7, each time a touch on the box is released.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class SeventhOptionListener extends ClickListener {
	private OptionsScreen screen;
	
	SeventhOptionListener(OptionsScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.option7 = screen.option7Box.isChecked();
        screen.settings.setOption7(screen.option7);
    }
}
