/*
 * Shows the dialog passed at construction on the owner's stage when a touch is released, then
 * sizes and places it from the owner's screen dimensions.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

/**
 * Opens the info dialog
 */
final class OpenInfoDialogListener extends ClickListener {
	private OptionsScreen owner;
	private Dialog dialog;

	OpenInfoDialogListener(OptionsScreen owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		dialog.show(owner.stage);
		// Width is 0.65 and height 0.80 of screenWidth, centred on both axes; with screenWidth 400
		// and screenHeight 800 this gives x 70, y 240 and a size of 260 by 320.
		dialog.setBounds((owner.screenWidth - (owner.screenWidth * 0.65f)) * 0.5f, (owner.screenHeight - (owner.screenWidth * 0.80f)) * 0.5f, owner.screenWidth * 0.65f, owner.screenWidth * 0.80f);
	}
}
