package com.solitaire.canfield.model;

import com.solitaire.canfield.core.GameContext;

/**
 * A card sprite that flies from one point to another: the deal animation, and the fading ghost
 * that shows a hint.
 */
public final class CardSprite {
    private final GameContext context;
    private float x;
    private float y;
    private float width;
    private float height;
    private float fromX;
    private float fromY;
    private float toX;
    private float toY;
    private float delay;
    private float elapsed;
    private float duration;
    private float alpha = 1f;
    private int cardIndex;
    private boolean faceUp;
    private boolean active;
    private boolean ghost;
    private boolean finished = true;
    private boolean done = true;

    public CardSprite(GameContext context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /** Flies card id from (fromX, fromY) to (toX, toY) once delay seconds have passed. */
    public void startDeal(int id, boolean faceUp, float fromX, float fromY, float toX, float toY, float delay) {
        start(id, faceUp, fromX, fromY, toX, toY, delay, context.speed == 0 ? 0.5f : 0.25f);
        ghost = false;
    }

    /** A hint ghost: flies like a deal sprite and fades out on the way. */
    public void startMove(int id, boolean faceUp, float fromX, float fromY, float toX, float toY, float delay) {
        start(id, faceUp, fromX, fromY, toX, toY, delay, 0.6f);
        ghost = true;
    }

    private void start(int id, boolean up, float fx, float fy, float tx, float ty, float wait, float time) {
        cardIndex = id;
        faceUp = up;
        fromX = fx;
        fromY = fy;
        toX = tx;
        toY = ty;
        x = fx;
        y = fy;
        delay = wait;
        duration = time;
        elapsed = 0f;
        alpha = 1f;
        active = true;
        finished = false;
        done = false;
    }

    public void update(float delta) {
        if (!active || finished) {
            return;
        }
        elapsed += delta;
        float t = Math.min(1f, Math.max(0f, (elapsed - delay) / duration));
        x = fromX + (toX - fromX) * t;
        y = fromY + (toY - fromY) * t;
        if (ghost) {
            alpha = 1f - t;
        }
        if (t >= 1f) {
            finished = true;
            if (ghost) {
                done = true;
                active = false;
            }
        }
    }

    /** Ends the flight at once, at its target. */
    public void skip(boolean skip) {
        x = toX;
        y = toY;
        finished = true;
    }

    /** Frees the sprite. */
    public void reset(boolean reset) {
        active = false;
        finished = true;
        done = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isIdle() {
        return !active;
    }

    public boolean isActive() {
        return active;
    }

    /** Not drawn before its delay has passed. */
    public boolean isVisible() {
        return elapsed >= delay || finished;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isFaceUp() {
        return faceUp;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
