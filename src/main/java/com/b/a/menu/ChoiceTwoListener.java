/*
 * When the second choice box is checked at touch release, stores choice 2 in the owner's settings,
 * flags choiceChanged on the owner and passes the value to setChoice; an unchecked box changes
 * nothing.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sets the second choice
 */
final class ChoiceTwoListener extends ClickListener {
	private OptionsScreen owner;

	ChoiceTwoListener(OptionsScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		
		if (owner.choiceTwoCheckBox.isChecked()) {
			owner.settings.choice = 2;
			owner.choiceChanged = true;
			owner.settings.setChoice(owner.settings.choice);
		}
	}
}
