/*
 * Type with no methods, held by RateFragment as its listener.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

public interface RateDialogCallback {
}
