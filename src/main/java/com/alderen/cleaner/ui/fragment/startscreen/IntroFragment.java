/*
 * Shows a non-swipeable pager of intro pages with a circle indicator, and only the next button
 * moves it. Each click moves one page forward. On the last page the click instead asks the parent
 * StartFragment to move its own pager on, so this fragment must be hosted as a child of
 * StartFragment.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.adapters.IntroPagerAdapter;
import com.alderen.cleaner.ui.fragment.BaseFragment;
import com.alderen.cleaner.ui.view.NonSwipableViewPager;

import me.relex.circleindicator.CircleIndicator;

public class IntroFragment extends BaseFragment {
	@BindView(R.id.intro_pager) protected NonSwipableViewPager mIntroPager;
	@BindView(R.id.pager_indicator) protected CircleIndicator mIndicator;

	private IntroPagerAdapter pagerAdapter;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_intro, container, false);
		ButterKnife.bind(this, view);
		// The adapter is kept in a field because onNextClick reads its page count.
		pagerAdapter = new IntroPagerAdapter(getActivity());
		mIntroPager.setAdapter(pagerAdapter);
		mIndicator.setViewPager(mIntroPager);
		return view;
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@OnClick(R.id.next_button)
	protected void onNextClick() {
		// With 3 pages, a click on page 2 gives nextPage 3, which equals the count, so control
		// passes to the parent instead of paging past the end.
		int nextPage = mIntroPager.getCurrentItem() + 1;
		if(nextPage == pagerAdapter.getCount()) {
			((StartFragment) getParentFragment()).showNextPage();
		} else {
			mIntroPager.setCurrentItem(nextPage);
		}
	}
}
