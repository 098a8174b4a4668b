/*
 * Hosts the start screen as a non-swipeable pager whose pages come from StartScreenPagerAdapter
 * through the child fragment manager, so the page fragments can reach this one through
 * getParentFragment. Children call showNextPage to advance, since swiping cannot.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.adapters.StartScreenPagerAdapter;
import com.alderen.cleaner.ui.fragment.BaseFragment;
import com.alderen.cleaner.ui.view.NonSwipableViewPager;

public class StartFragment extends BaseFragment {
	@BindView(R.id.root_pager) protected NonSwipableViewPager rootPager;

	private StartScreenPagerAdapter pagerAdapter;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_start, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pagerAdapter = new StartScreenPagerAdapter(getChildFragmentManager());
		rootPager.setAdapter(pagerAdapter);
	}

	public final void showNextPage() {
		// Adds one to the current index; ViewPager clamps an index past the last page, so a call
		// on the final page leaves the pager in place.
		rootPager.setCurrentItem(rootPager.getCurrentItem() + 1);
	}
}
