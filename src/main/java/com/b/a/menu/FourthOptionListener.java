/*
 * Copies the checked state of OptionsScreen's option4Box into its option4 field, then hands that
 * same value to settings.setOption4, each time a touch on the box is released.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class FourthOptionListener extends ClickListener {
	private OptionsScreen screen;
	
	FourthOptionListener(OptionsScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.option4 = screen.option4Box.isChecked();
        screen.settings.setOption4(screen.option4);
    }
}
