/*
 * On touch release, sets the owner's type to 3 if that type's box is checked, then passes the
 * current type to setType, checked or not.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sets the type to three
 */
final class TypeThreeListener extends ClickListener {
	private OptionsScreen owner;

	TypeThreeListener(OptionsScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		
		if (owner.typeThreeCheckBox.isChecked())
			owner.settings.type = 3;
		
		owner.settings.setType(owner.settings.type);
	} 
}
