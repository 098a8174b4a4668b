/*
 * Hides the dialog passed at construction when a touch is released on the widget this listener is
 * attached to.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

/**
 * Closes the result dialog
 */
final class CloseResultDialogListener extends ClickListener {
	private OptionsScreen owner;
	private Dialog dialog;

	CloseResultDialogListener(OptionsScreen owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// ClickListener's own touch-up handling runs first, so its press tracking ends before the
		// dialog is hidden.
		super.touchUp(event, x, y, pointer, button);
		dialog.hide();
	}
}
