/*
 * On touch release, sets the owner's difficulty to 2 if the normal box is checked, then hands the
 * current difficulty to setDifficulty.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sets the difficulty to normal
 */
final class DifficultyNormalListener extends ClickListener {
	private OptionsScreen owner;

	DifficultyNormalListener(OptionsScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		
		if (owner.normalCheckBox.isChecked())
			owner.settings.difficulty = 2;
		
		// This runs even when the box is unchecked, so the previous difficulty is passed on again
		// and nothing changes.
		owner.settings.setDifficulty(owner.settings.difficulty);
	} 
}
