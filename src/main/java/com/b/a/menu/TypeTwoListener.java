/*
 * On touch release, sets the owner's type to 2 if that type's box is checked, then passes the
 * current type to setType, checked or not.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sets the type to two
 */
final class TypeTwoListener extends ClickListener {
	private OptionsScreen owner;

	TypeTwoListener(OptionsScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		
		if (owner.typeTwoCheckBox.isChecked())
			owner.settings.type = 2;
		
		owner.settings.setType(owner.settings.type);
	} 
}
