/*
 * Plays the trash-clearing animation for the JunkItem list passed under "selected", counting the
 * revealed size up in tvSize as icons fall. onCreate reads the list. onViewCreated sums totalSize,
 * then schedules timed tasks on a main-thread Handler: a run of update tasks 300 ms apart, a
 * deferred task right after them, and a clean task one second later. revealNextItem adds one item
 * per call: it places a 45 dp icon at a random side offset, animates it sideways and down, and
 * advances revealedSize and revealedCount.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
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
import com.alderen.cleaner.util.DisplayUtils;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.cache.model.JunkItem;

import java.util.List;

public class TrashFragment2 extends BaseFragment {

    /**
     * Filled from the "selected" argument in onCreate. It must be non-null by onViewCreated, so
     * the arguments need to hold that key.
     */
    List<JunkItem> selectedItems;

    /**
     * Index of the next item to show. It only grows, and revealNextItem adds nothing once it reaches
     * selectedItems.size().
     */
    int revealedCount;
    /**
     * Running sum of the sizes of the items revealed so far. It starts at 0, which is what tvSize
     * shows first.
     */
    long revealedSize;
    /**
     * Sum of every selected item's size, added up item by item in onViewCreated.
     */
    long totalSize;

    @BindView(R.id.parent) protected RelativeLayout parent;
    @BindView(R.id.tv_size) protected TextView tvSize;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // With no arguments the fragment pops itself off the back stack and leaves selectedItems
        // null.
        if (bundle == null) {
            getFragmentManager().popBackStack();
            return;
        }

        selectedItems = bundle.getParcelableArrayList("selected");
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trash, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        for (JunkItem item : selectedItems) {
            totalSize += item.size;
        }

        tvSize.setText(StorageUtils.formatSize(revealedSize, 1, " "));

        // The Handler is created on the main thread, so every task posted below runs on the UI
        // thread.
        final Handler handler = new Handler();

        Runnable updateTask = new TrashFragment2UpdateTask(this);

        // random comes from BaseFragment.onAttach. With more than 30 items, nextInt(25) + 6 picks
        // 6 to 30 updates; with 12 items there are exactly 12.
        int executions = selectedItems.size() > 30 ? random.nextInt(25) + 6 : selectedItems.size();
        for (int i = 0; i < executions; i++) {
            // Delays are 0, 300, 600 ms and so on, so 12 updates end at 3300 ms.
            handler.postDelayed(updateTask, i * 300);
        }

        // For 12 updates this task runs at 3600 ms, 300 ms after the last update, and the clean
        // task follows at 4600 ms.
        handler.postDelayed(new TrashFragment2DeferredTask(this), executions * 300);

        handler.postDelayed(new TrashFragment2CleanTask(this), (executions * 300) + 1000);
    }

    // Drops the icon of the next selected item into the layout and adds its size to the counter
    static void revealNextItem(TrashFragment2 fragment) {
        ImageView icon = new ImageView(fragment.getContext());
        // The icon is a square 45 dp on each side, converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) DisplayUtils.dpToPx(45f, fragment.getContext()), (int) DisplayUtils.dpToPx(45f, fragment.getContext()));

        // The offset is the sum of 0 or 200, then 0, 100 or 200, then 50 or 100, then 0 to 9,
        // giving 50 to 509 px. For example, 200 + 200 + 50 + 7 = 457.
        int offset = fragment.random.nextInt(2) * 200 + fragment.random.nextInt(3) * 100
                + (fragment.random.nextInt(2) + 1) * 50 + fragment.random.nextInt(10);

        // Default path for a right-aligned icon: the target is the offset minus half the screen
        // width. With offset 457 on a 1080-px screen that is 457 - 540 = -83, so the icon drifts
        // left.
        ObjectAnimator horizontalAnimator = ObjectAnimator.ofFloat(icon, View.TRANSLATION_X,
                icon.getTranslationX(), offset - DisplayUtils.getScreenWidth(fragment.getContext()) / 2);

        // A coin flip picks the side. On the left side, the left margin is the offset and the
        // target is half the width minus the offset minus 15 dp, so the icon drifts right.
        if (fragment.random.nextBoolean()) {
            params.setMargins(offset, 0, 0, 0);
            horizontalAnimator = ObjectAnimator.ofFloat(icon, View.TRANSLATION_X,
                    icon.getTranslationX(),
                    DisplayUtils.getScreenWidth(fragment.getContext()) / 2 - offset - DisplayUtils.dpToPx(15f, fragment.getContext()));
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, offset, 0);
        }

        if (fragment.selectedItems.size() > fragment.revealedCount) {
            // The size is added and shown before the icon is chosen, so the counter rises as each
            // icon starts to fall.
            fragment.revealedSize += fragment.selectedItems.get(fragment.revealedCount).size;
            fragment.tvSize.setText(StorageUtils.formatSize(fragment.revealedSize, 1, " "));

            // type is a 1-based index into ActionIndexMap.actionOrdinals, so a type of 0 or less, or
            // past the table, throws.
            switch (ActionIndexMap.actionOrdinals[fragment.selectedItems.get(fragment.revealedCount).type - 1]) {
                case 1:
                    // Context.getDrawable exists only from API 21. Older versions go through
                    // Resources.getDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        icon.setImageDrawable(fragment.getContext().getDrawable(R.drawable.apk_files));
                    } else {
                        icon.setImageDrawable(fragment.getContext().getResources().getDrawable(R.drawable.apk_files));
                    }
                    break;
                case 2:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        icon.setImageDrawable(fragment.getContext().getDrawable(R.drawable.log_files2));
                    } else {
                        icon.setImageDrawable(fragment.getContext().getResources().getDrawable(R.drawable.log_files2));
                    }
                    break;
                case 3:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        icon.setImageDrawable(fragment.getContext().getDrawable(R.drawable.ads_files));
                    } else {
                        icon.setImageDrawable(fragment.getContext().getResources().getDrawable(R.drawable.ads_files));
                    }
                    break;
                case 4:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        icon.setImageDrawable(fragment.getContext().getDrawable(R.drawable.empty_directories));
                    } else {
                        icon.setImageDrawable(fragment.getContext().getResources().getDrawable(R.drawable.empty_directories));
                    }
                    break;
                // Any other mapped value adds the icon with no image.
                default:
                    break;
            }

            icon.setLayoutParams(params);
            fragment.parent.addView(icon);

            // The fall distance is half the screen height minus 100 px, for example 960 - 100 =
            // 860 px on a 1920-px-tall screen.
            ObjectAnimator fallAnimator = ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y,
                    icon.getTranslationY(),
                    icon.getTranslationY() + (DisplayUtils.getScreenHeight(fragment.getContext()) / 2 - 100));
            fallAnimator.addListener(new TrashFragment2HideImageAnimatorListener(fragment, icon));

            AnimatorSet animatorSet = new AnimatorSet();
            // Both the fall and the sideways move last 700 ms and speed up together.
            animatorSet.setDuration(700);
            animatorSet.playTogether(fallAnimator, horizontalAnimator);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();

            // The index advances only after a successful reveal, so the next call takes the next
            // item.
            fragment.revealedCount++;
        }
    }
}
