/*
 * Listens to the quiz exit fade. When the fade starts it stores the intro flag as false through
 * PreferenceStore. When it ends it makes the check image and the two closing texts visible, so the
 * fade-in that QuizFragment plays next can be seen.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alderen.cleaner.util.PreferenceStore;

final  class QuizAnimatorListener extends AnimatorListenerAdapter {
  private QuizFragment fragment;

  QuizAnimatorListener(QuizFragment fragment) {
    this.fragment = fragment;
  }

  public void onAnimationStart(Animator animation) {
    PreferenceStore.setIntro(fragment.getContext(), false);
  }

  public void onAnimationEnd(Animator animation) {
    fragment.mOkImage.setVisibility(View.VISIBLE);
    fragment.mTvAllSet.setVisibility(View.VISIBLE);
    fragment.mTvThanks.setVisibility(View.VISIBLE);
  }
}
