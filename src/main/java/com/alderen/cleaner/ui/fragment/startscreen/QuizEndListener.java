/*
 * Runs after the whole quiz finish sequence. 1.5 seconds after the sequence ends it posts the
 * string "main" on the default EventBus and clears the fragment's animating flag, which lets
 * finishWithAnimation run again.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import org.greenrobot.eventbus.EventBus;

final  class QuizEndListener extends AnimatorListenerAdapter {
  private QuizFragment fragment;

  QuizEndListener(QuizFragment fragment) {
    this.fragment = fragment;
  }

  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    new Handler().postDelayed(this::navigateToMain, 1500);
  }

  private void navigateToMain() {
    EventBus.getDefault().post("main");
    fragment.animating = false;
  }

}
