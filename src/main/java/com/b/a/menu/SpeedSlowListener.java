/*
 * On touch release, sets the owner's speed to 0 if the slow box is checked, then passes the
 * current speed to setSpeed, checked or not.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sets the speed to slow
 */
final class SpeedSlowListener extends ClickListener {
	private OptionsScreen owner;
	
	SpeedSlowListener(OptionsScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		
		if (owner.slowCheckBox.isChecked())
			owner.settings.speed = 0;
		
		owner.settings.setSpeed(owner.settings.speed);
	}
}
