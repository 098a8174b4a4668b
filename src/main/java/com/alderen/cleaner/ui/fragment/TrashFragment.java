/*
 * Shows the total cache size of the selected items, then drops their icons down the screen one at
 * a time. onCreate reads text fields and the item list from the arguments and pops the back stack
 * when they are absent. onViewCreated sums the selected cache sizes and schedules TrashUpdateTask
 * at 500 ms and TrashDeferredTask at 2000 ms. animateNextIcon uses animatedCount as the index of
 * the next icon and stops adding once every item has been shown.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.storage.PackageCacheInfo;
import com.alderen.cleaner.util.DisplayUtils;
import com.alderen.cleaner.util.StorageUtils;

import java.util.List;

public class TrashFragment extends BaseFragment {
	/**
	 * Index of the next item whose icon is animated; it grows by one per started animation and
	 * stops growing at items.size().
	 */
	int animatedCount;

	List<PackageCacheInfo> items;
	@BindView(R.id.parent)
	protected RelativeLayout parent;
	@BindView(R.id.tv_size)
	protected TextView tvSize;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle == null) {
			getFragmentManager().popBackStack();
		} else {
			// The presence of "str1" alone decides whether the other keys and the list are read.
			if (bundle.containsKey("str1")) {
				titleText = bundle.getString("str1");
				subtitleText = bundle.getString("str3");
				footerText = bundle.getString("str4");
				items = bundle.getParcelableArrayList("list_key");
			} else {
				getFragmentManager().popBackStack();
			}
		}
	}

	@OnClick(R.id.rl_back)
	protected void back() {
		getFragmentManager().popBackStack();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_trash, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		long size = 0;
		// Only selected items count, and this screen uses cacheSize, not the dataSize used by the
		// speed-up list.
		for (PackageCacheInfo itemCacheInfo : items) {
			if (itemCacheInfo.selected)
				size += itemCacheInfo.cacheSize;
		}
		tvSize.setText(StorageUtils.formatSize(size, 1, " "));
		// Handler() takes the current thread's looper; onViewCreated runs on the main thread, so
		// both tasks run there.
		Handler handler = new Handler();
		handler.postDelayed(new TrashUpdateTask(this), 500);
		handler.postDelayed(new TrashDeferredTask(this), 2000);
	}

	// Adds the icon of the next item at a random horizontal position and lets it fall
	static void animateNextIcon(TrashFragment fragment) {
		ImageView view = new ImageView(fragment.getContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) DisplayUtils.dpToPx(45.0F, fragment.getContext()),
				(int) DisplayUtils.dpToPx(45.0F, fragment.getContext()));
		// The four random terms give 0 or 200, then 0, 100 or 200, then 50 or 100, then 0 to 9, so
		// offset lies between 50 and 509 pixels.
		int offset = fragment.random.nextInt(2) * 200 + fragment.random.nextInt(3) * 100
				+ (fragment.random.nextInt(2) + 1) * 50 + fragment.random.nextInt(10);
		// Default for the right-aligned case: the icon sits offset pixels from the right edge and
		// moves left by half the screen width minus offset, e.g. width 1080 and offset 300 give
		// -240.
		ObjectAnimator translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
				view.getTranslationX(), offset - DisplayUtils.getScreenWidth(fragment.getContext()) / 2);
		// On heads the icon is left-aligned at offset and moves right toward the center, stopping
		// 15 dp short of it.
		if (fragment.random.nextBoolean()) {
			params.setMargins(offset, 0, 0, 0);
			translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
					view.getTranslationX(),
					DisplayUtils.getScreenWidth(fragment.getContext()) / 2 - offset
							- DisplayUtils.dpToPx(15.0F, fragment.getContext()));
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.setMargins(0, 0, offset, 0);
		}
		// Past the last item no view is added, and the animators built above are never started.
		if (fragment.items.size() > fragment.animatedCount) {
			view.setImageDrawable(fragment.items.get(fragment.animatedCount).icon);
			view.setLayoutParams(params);
			fragment.parent.addView(view);
			ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
					view.getTranslationY(),
					view.getTranslationY() + (DisplayUtils.getScreenHeight(fragment.getContext()) / 2 - 100));
			translationY.addListener(new TrashHideImageAnimatorListener(fragment, view));
			AnimatorSet set = new AnimatorSet();
			// Both axes run together for 700 ms with acceleration, so the icon speeds up as it
			// drops toward the center.
			set.setDuration(700L);
			set.playTogether(translationY, translationX);
			set.setInterpolator(new AccelerateInterpolator());
			set.start();
			fragment.animatedCount++;
		}
	}
}
