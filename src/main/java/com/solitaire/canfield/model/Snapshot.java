package com.solitaire.canfield.model;

/**
 * The whole table for undo: for each of the 52 cards, in pile order, its id, pile and face.
 */
public final class Snapshot {
    public final byte[] cardIds = new byte[52];
    public final byte[] piles = new byte[52];
    public final byte[] faceUp = new byte[52];
    private int size;

    public void add(byte cardId, byte pile, boolean up) {
        cardIds[size] = cardId;
        piles[size] = pile;
        faceUp[size] = (byte) (up ? 1 : 0);
        size++;
    }
}
