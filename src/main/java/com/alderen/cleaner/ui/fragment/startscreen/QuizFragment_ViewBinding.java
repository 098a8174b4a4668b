/*
 * Looks up QuizFragment's pager, title, skip text, confirmation image and two closing texts in the
 * inflated layout and assigns them to its fields. It also attaches a debounced skip listener that
 * calls skipClicked. unbind may run only once; it clears every field and detaches that listener.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.view.NonSwipableViewPager;

public class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  private View skipView;

  public QuizFragment_ViewBinding(final QuizFragment target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.quiz_pager, "field 'mPager'", NonSwipableViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The skip text is both a field and a click target, so it is found once as a plain View and
    // then cast. The message names both uses for the error raised on a missing id.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'skipClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    // Held so that unbind can detach the listener.
    skipView = view;
    view.setOnClickListener(new QuizSkipClickListener(this, target));
    target.mOkImage = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'mOkImage'", ImageView.class);
    target.mTvAllSet = Utils.findRequiredViewAsType(source, R.id.tv_all_set, "field 'mTvAllSet'", TextView.class);
    target.mTvThanks = Utils.findRequiredViewAsType(source, R.id.tv_thanks, "field 'mTvThanks'", TextView.class);
  }

  @Override
  public final void unbind() {
    QuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTitle = null;
    target.mTvSkip = null;
    target.mOkImage = null;
    target.mTvAllSet = null;
    target.mTvThanks = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
