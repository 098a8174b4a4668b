/*
 * On touch release, copies the hints box's checked state into the owner's hintsEnabled and passes
 * the same value to setHints, so both match the box after each release.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Enables or disables hints
 */
final class ToggleHintsListener extends ClickListener {
	private OptionsScreen owner;

	ToggleHintsListener(OptionsScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		owner.hintsEnabled = owner.hintsCheckBox.isChecked();
		owner.settings.setHints(owner.hintsEnabled);
	}
}
