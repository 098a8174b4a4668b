package com.b.a.menu;

import com.badlogic.gdx.scenes.scene2d.b.h;
import com.badlogic.gdx.scenes.scene2d.f;

final class ScoringModeListener extends h {
	private OptionsScreen screen;
	
	ScoringModeListener(OptionsScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public final void touchUp(f event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The mode is set to 0 only when the standard box is checked. Otherwise the current
        // scoringMode is written back unchanged.
        if(screen.standardBox.isChecked()) screen.settings.scoringMode = 0;
        screen.settings.setScoringMode(screen.settings.scoringMode);
    }
}
