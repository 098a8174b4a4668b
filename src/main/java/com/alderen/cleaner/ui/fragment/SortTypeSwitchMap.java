/*
 * Table sized by the number of SortType values whose first four slots hold case numbers 1 to 4;
 * any further slots stay 0.
 */
package com.alderen.cleaner.ui.fragment;

import com.alderen.cleaner.util.model.SortType;

final class SortTypeSwitchMap {
    // Maps SortType positions to switch case indexes
    static final int[] $SwitchMap$com$starlight$cleaner$util$model$SortType = new int[SortType.values().length];

    static {
        try {
            // Reading the constant raises NoSuchFieldError if it is absent, skipping this slot;
            // the index written is fixed, whatever the constant holds.
            int value = SortType.FIRST;
            $SwitchMap$com$starlight$cleaner$util$model$SortType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            int value = SortType.SECOND;
            $SwitchMap$com$starlight$cleaner$util$model$SortType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            int value = SortType.THIRD;
            $SwitchMap$com$starlight$cleaner$util$model$SortType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            int value = SortType.FOURTH;
            $SwitchMap$com$starlight$cleaner$util$model$SortType[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
