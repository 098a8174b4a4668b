/*
 * Runs a two-question quiz on a non-swipeable pager. Page 0 records an age answer and page 1 a
 * gender answer, each stored through PreferenceStore when the pager adapter reports a selection
 * through onAnswerSelected. Skipping page 0 moves to page 1, and skipping or answering page 1 ends
 * the quiz. The end fades out the quiz views and fades in a confirmation, then QuizEndListener
 * posts "main" after a pause and clears the animating flag.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.adapters.OnAnswerSelectedListener;
import com.alderen.cleaner.ui.adapters.QuizPagerAdapter;
import com.alderen.cleaner.ui.fragment.BaseFragment;
import com.alderen.cleaner.ui.view.NonSwipableViewPager;
import com.alderen.cleaner.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public class QuizFragment extends BaseFragment implements OnAnswerSelectedListener {
	@BindView(R.id.title) protected TextView mTitle;
	@BindView(R.id.tv_skip) protected TextView mTvSkip;
	@BindView(R.id.img_ok) protected ImageView mOkImage;
	@BindView(R.id.tv_all_set) protected TextView mTvAllSet;
	@BindView(R.id.tv_thanks) protected TextView mTvThanks;
	@BindView(R.id.quiz_pager) protected NonSwipableViewPager mPager;

	/**
	 * Package-visible so that QuizEndListener can reset it; it is true from the start of
	 * finishWithAnimation until 1.5 s after the sequence ends.
	 */
	boolean animating;

	private QuizPagerAdapter pagerAdapter;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_quiz, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The fragment passes itself as the listener, so answer taps come back to
		// onAnswerSelected.
		pagerAdapter = new QuizPagerAdapter(getContext(), this);
		mPager.setAdapter(pagerAdapter);
	}

	@OnClick(R.id.tv_skip)
	protected void skipClicked() {
		// Only pages 0 and 1 are handled; any other index does nothing.
		switch(mPager.getCurrentItem()) {
			case 0:
				mPager.setCurrentItem(1, true);
				break;
			case 1:
				finishWithAnimation();
				break;
		}
	}

	@Override
	public final void onAnswerSelected(String answer) {
		switch(mPager.getCurrentItem()) {
			case 0:
				PreferenceStore.setAge(getContext(), answer);
				mPager.setCurrentItem(1, true);
				break;
			case 1:
				PreferenceStore.setGender(getContext(), answer);
				// Only a completed gender answer sets the send flag and posts "send"; skipping the
				// second page ends the quiz without either.
				PreferenceStore.setShouldSend(getContext(), true);
				EventBus.getDefault().post("send");
				finishWithAnimation();
				break;
		}
	}

	private void finishWithAnimation() {
		// Guards against a second start, such as a skip tap during the fade after an answer, which
		// would otherwise run the sequence twice.
		if(animating){
			return;
		}else{
			animating = true;
		}

		AnimatorSet sequence = new AnimatorSet();

		AnimatorSet exitAnimation = new AnimatorSet();
		exitAnimation.playTogether(
				  ObjectAnimator.ofFloat(mTitle, View.ALPHA, 1, 0)
				, ObjectAnimator.ofFloat(mPager, View.ALPHA, 1, 0)
				, ObjectAnimator.ofFloat(mTvSkip, View.ALPHA, 1, 0)
		);
		exitAnimation.setDuration(1000);
		exitAnimation.addListener(new QuizAnimatorListener(this));

		AnimatorSet enterAnimation = new AnimatorSet();
		enterAnimation.playTogether(
				  ObjectAnimator.ofFloat(mOkImage, View.ALPHA, 0, 1)
				, ObjectAnimator.ofFloat(mTvThanks, View.ALPHA, 0, 1)
				, ObjectAnimator.ofFloat(mTvAllSet, View.ALPHA, 0, 1)
		);
		enterAnimation.setDuration(1000);

		// Exit runs first and enter second, 1000 ms each, so QuizEndListener fires about 2 s after
		// start and navigation follows 1.5 s later.
		sequence.playSequentially(exitAnimation, enterAnimation);
		sequence.addListener(new QuizEndListener(this));
		sequence.start();
	}
}
