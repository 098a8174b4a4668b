/*
 * Handles a release on the info screen's Done button by raising InfoScreen.pendingStart, which
 * that screen's render loop reads after drawing to call startGame once.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class DoneListener extends ClickListener {
	private InfoScreen screen;
	
	DoneListener(InfoScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.pendingStart = true;
    }
}
