/*
 * Receives the answer text chosen in the quiz; QuizAnswerAdapter calls it when an answer row is
 * tapped.
 */
package com.alderen.cleaner.ui.adapters;

public interface OnAnswerSelectedListener {
    void onAnswerSelected(String str);
}
