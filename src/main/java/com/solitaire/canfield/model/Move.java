package com.solitaire.canfield.model;

/**
 * One legal move found for the hints: source pile, target pile and the index in the source.
 */
public final class Move {
    private final byte source;
    private final byte target;
    private final byte index;

    public Move(byte source, byte target, byte index) {
        this.source = source;
        this.target = target;
        this.index = index;
    }

    public int getSource() {
        return source;
    }

    public int getTarget() {
        return target;
    }

    public int getIndex() {
        return index;
    }
}
