/*
 * Turns a release on OptionsScreen's scoring boxes into a mode number kept in
 * settings.scoringMode, then passes that same number to settings.setScoringMode.
 */
package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ScoringModeListener extends ClickListener {
	private OptionsScreen screen;
	
	ScoringModeListener(OptionsScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The mode is 0 (standard) when the standard box is checked, otherwise 1 (Vegas).
        if(screen.standardBox.isChecked()) screen.settings.scoringMode = 0; else screen.settings.scoringMode = 1;
        // Runs after the field is written, so the setter always receives the mode just chosen.
        screen.settings.setScoringMode(screen.settings.scoringMode);
    }
}
