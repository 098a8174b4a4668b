/*
 * Holds a snapshot of the statistics, pushed in through its setters, and draws it as a centred
 * panel while visible. Nothing here reads the stored statistics, so the values stay as last set
 * until the setters run again.
 */
package com.b.a.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.solitaire.canfield.core.GameContext;

/**
 * The statistics panel over the table, shown from the table's menu.
 */
public final class ScoreBoard {
    private final GameContext context;
    private int bestScore;
    private int bestTime;
    private int playTime;
    private int streak;
    private int gamesPlayed;
    private int winRate;
    private float x;
    private float y;
    private final float width = 300f;
    private final float height = 230f;
    private boolean visible;

    public ScoreBoard(GameContext context) {
        this.context = context;
        setOrientation(1);
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public void setBestTime(int bestTime) {
        this.bestTime = bestTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public void setGamesPlayed(int gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public void setWinRate(int played, int won) {
        // Integer division rounds down, and zero games give 0 instead of dividing by zero; for
        // example 2 won of 3 played gives 200 / 3 = 66.
        winRate = played == 0 ? 0 : won * 100 / played;
    }

    public void setOrientation(int orientation) {
        // The panel is centred in the world whatever orientation is passed: a 360 by 640 world
        // gives x = (360 - 300) / 2 = 30 and y = (640 - 230) / 2 = 205.
        x = (context.worldWidth - width) * 0.5f;
        y = (context.worldHeight - height) * 0.5f;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void draw(Batch batch) {
        if (!visible) {
            return;
        }
        // The shadow is drawn 3 units larger on every side before the fill, so it shows as a
        // border around it.
        batch.draw(context.shadowTexture, x - 3f, y - 3f, width + 6f, height + 6f);
        batch.draw(context.fillTexture, x, y, width, height);
        context.titleFont.draw(batch, "Statistics", x + 10f, y + 10f);
        // Integer.MAX_VALUE is the stored best time before any win, and it is shown as a dash.
        String[] lines = {"Games played: " + gamesPlayed, "Win rate: " + winRate + "%", "Streak: " + streak,
                "Best score: " + bestScore, "Best time: " + (bestTime == Integer.MAX_VALUE ? "-" : time(bestTime)),
                "Play time: " + time(playTime)};
        for (int i = 0; i < lines.length; i++) {
            context.labelFont.draw(batch, lines[i], x + 14f, y + 55f + i * 28f);
        }
    }

    private static String time(int seconds) {
        // Minutes, then seconds padded to two digits, so 125 becomes "2:05"; minutes never roll
        // over into hours.
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }
}
