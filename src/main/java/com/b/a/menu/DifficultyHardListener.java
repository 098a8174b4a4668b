/*
 * On touch release, sets the owner's difficulty to 3 if the hard box is checked, then hands the
 * current difficulty to setDifficulty.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sets the difficulty to hard
 */
final class DifficultyHardListener extends ClickListener {
	private OptionsScreen owner;

	DifficultyHardListener(OptionsScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		
		if (owner.hardCheckBox.isChecked())
			owner.settings.difficulty = 3;
		
		// This runs even when the box is unchecked, so the previous difficulty is passed on again.
		owner.settings.setDifficulty(owner.settings.difficulty);
	} 
}
