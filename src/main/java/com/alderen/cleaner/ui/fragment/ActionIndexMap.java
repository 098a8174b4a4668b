/*
 * Builds a static table, filled once at class load, that turns JunkType constants into case
 * numbers for switch statements; slots with no entry stay 0.
 */
package com.alderen.cleaner.ui.fragment;

import com.alderen.cleaner.cache.model.JunkType;

// Maps the JunkType constants to the case numbers used by switch statements.
public final class ActionIndexMap {
  public static final int[] actionOrdinals = new int[JunkType.values().length];

  static {
    try {
      // The constant minus one is the slot, so a constant of 1 fills slot 0; a missing field is
      // caught and leaves its slot at 0.
      actionOrdinals[JunkType.FIRST - 1] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      actionOrdinals[JunkType.THIRD - 1] = 2;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      actionOrdinals[JunkType.FOURTH - 1] = 3;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      actionOrdinals[JunkType.SECOND - 1] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
