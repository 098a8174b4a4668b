/*
 * Plain int constants, compared with == against CanfieldTable.getState(); Board takes new touches
 * only while the state is IDLE.
 */
package com.calvenex.render;

/**
 * States of CanfieldTable's update loop; CONFIRM is the phase in which TableRenderer shows only
 * the confirm buttons.
 */
public final class GameState {
    public static final int IDLE = 0;
    public static final int FLIPPING = 1;
    public static final int DRAW_DELAY = 2;
    public static final int MOVING = 3;
    public static final int SHAKING = 4;
    public static final int PAUSED = 5;
    public static final int CONFIRM = 6;

    private GameState() {
    }
}
