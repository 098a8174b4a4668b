/*
 * Four int constants, 1 to 4; values() builds a fresh array on each call, so a caller may change
 * it freely.
 */
package com.alderen.cleaner.util.model;

/**
 * Sort orders as int constants, 1-based; values() lists them in order.
 */
public final class SortType {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;

    public static int[] values() {
        return new int[]{FIRST, SECOND, THIRD, FOURTH};
    }
}
