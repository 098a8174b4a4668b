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
	@BindView protected NonSwipableViewPager mIntroPager;
	@BindView protected CircleIndicator mIndicator;

	private IntroPagerAdapter pagerAdapter;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_intro, container, false);
		ButterKnife.bind(this, view);
		pagerAdapter = new IntroPagerAdapter(n());
		mIntroPager.a(pagerAdapter);
		mIndicator.a(mIntroPager);
		return view;
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@OnClick
	protected void onNextClick() {
		int nextPage = mIntroPager.b() + 1;
		if(nextPage == pagerAdapter.a()) {
			((StartFragment) r()).showNextPage();
		} else {
			mIntroPager.b(nextPage);
		}
	}
}
