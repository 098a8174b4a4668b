/*
 * Plays a cleaning animation over a list of app cache entries passed in through newInstance.
 * onCreate reads the list and a size from the arguments, and onCreateView binds the views. onStart
 * fills a missing or empty list with default entries, then builds and starts the animation from
 * buildAnimation(false). That animation fades the blade layout in over one second, then runs the
 * endlessly spinning blades and pulsing halo alongside one icon animation per entry, and each
 * entry's listener receives its PackageCacheInfo.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.storage.PackageCacheInfo;

import java.util.ArrayList;
import java.util.List;

public class RazorAnimationsFragment extends BaseFragment {

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.img_apps)
    protected ImageView imgApps;

    @BindView(R.id.blade_layout)
    protected FrameLayout bladeLayout;
    @BindView(R.id.blades_background)
    protected ImageView bladesBackground;
    @BindView(R.id.blades_view)
    protected ImageView bladesView;
    @BindView(R.id.img_halo)
    protected ImageView haloView;

    @BindView(R.id.tv_app_count)
    protected TextView tvAppCount;
    @BindView(R.id.tv_total_size)
    protected TextView tvAppsTotalSize;

    /**
     * Entries animated in turn; null until onCreate finds them in the arguments, and never empty
     * once onStart has run.
     */
    List<PackageCacheInfo> apps;
    AnimatorSet animation;

    long totalSize = 0;

    /**
     * Pops the back stack; the binding's rl_back listener is described as calling this method.
     */
    @OnClick
    protected void back() {
        getFragmentManager().popBackStack();
    }

    /**
     * The size is stored only together with a non-null list, so a null apps argument gives an
     * empty but non-null Bundle, and the fragment then animates the default entries.
     */
    public static RazorAnimationsFragment newInstance(List<PackageCacheInfo> apps, long sizes) {
        Bundle b = new Bundle();
        if (null != apps) {
            b.putParcelableArrayList("apps", new ArrayList<>(apps));
            b.putLong("str1", sizes);
        }
        RazorAnimationsFragment razorAnimationsFragment = new RazorAnimationsFragment();
        razorAnimationsFragment.setArguments(b);
        return razorAnimationsFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // popBackStack only queues the pop, so the lifecycle can still reach onCreateView and
        // onStart, where a null apps list gets the default entries.
        if (b == null) {
            getFragmentManager().popBackStack();
            return;
        }
        // Without the "apps" key, apps stays null and totalSize stays 0; onStart() fills a null list
        // with three placeholder entries.
        if (b.containsKey("apps")) {
            apps = b.getParcelableArrayList("apps");
            totalSize = b.getLong("str1");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_up_animations, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Three entries named "App" are used whenever the list is null or empty, so the item
        // sequence always has items to play: 3 items, about 3000 ms.
        if (null == apps || apps.isEmpty()) {
            apps = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                PackageCacheInfo packageCacheInfo = new PackageCacheInfo();
                packageCacheInfo.packageName = "App";
                apps.add(packageCacheInfo);
            }
        }

        animation = buildAnimation(false);
        animation.start();
    }


    /**
     * Chains one 1000 ms animation per entry on the shared imgApps view: it scales from 0 to 1
     * over 300 ms, then after a further 300 ms delay fades alpha from 1 to 0 over 400 ms. With
     * three entries, the chain lasts about 3000 ms.
     */
    private Animator buildItemAnimator() {
        List<Animator> itemAnimators = new ArrayList<>();
        AnimatorSet animatorSet = new AnimatorSet();

        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

        if (null != apps && !apps.isEmpty()) {
            for (final PackageCacheInfo cacheInfo : apps) {
                AnimatorSet itemAnimatorSet = new AnimatorSet();
                AnimatorSet scaleAnimatorSet = new AnimatorSet();

                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imgApps, View.SCALE_X, 0f, 1f);
                scaleXAnimator.setDuration(300);
                scaleXAnimator.setInterpolator(accelerateInterpolator);

                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imgApps, View.SCALE_Y, 0f, 1f);
                scaleYAnimator.setDuration(300);
                scaleYAnimator.setInterpolator(accelerateInterpolator);

                scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);

                ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(imgApps, View.ALPHA, 1f, 0f);
                moveAnimator.setStartDelay(300);
                moveAnimator.setDuration(400);
                moveAnimator.setInterpolator(accelerateInterpolator);

                itemAnimatorSet.playSequentially(scaleAnimatorSet, moveAnimator);

                // Each item set carries its own entry, so the listener on the n-th item sees the
                // n-th PackageCacheInfo.
                itemAnimatorSet.addListener(new RazorAppIconLoadListener(this, cacheInfo));

                itemAnimators.add(itemAnimatorSet);
            }
        }
        // AnimatorSet.setInterpolator is passed down to the set's child animations, so this 1.8
        // factor reaches the item animations.
        animatorSet.setInterpolator(new AccelerateInterpolator(1.8f));
        animatorSet.playSequentially(itemAnimators);
        animatorSet.addListener(new RazorStartListener(this));
        return animatorSet;
    }

    /**
     * With boosted false, fades bladeLayout from 0 to 1 over 1000 ms, then plays the blade and
     * item animators together. With boosted true, it only fades bladeLayout from 1 to 0 and
     * attaches a different end listener.
     */
    AnimatorSet buildAnimation(boolean boosted) {
        AnimatorSet rlAnimatorSet = new AnimatorSet();

        float start = !boosted ? 0f : 1f;
        float end = !boosted ? 1f : 0f;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bladeLayout, View.ALPHA,
                start, end);
        alphaAnimator.setDuration(1000);
        alphaAnimator.addListener(new RazorBladesShowListener(this));


        if (!boosted) {
            AnimatorSet animatorSet = new AnimatorSet();
            Animator bladesAnimator = buildBladeAnimator();
            Animator itemAnimator = buildItemAnimator();
            // The item animator's listener receives the blades animator, which repeats without end
            // and stops only if something cancels or ends it.
            itemAnimator.addListener(new RazorImgAppsShowListener(this, bladesAnimator));
            animatorSet.playTogether(bladesAnimator, itemAnimator);
            rlAnimatorSet.playSequentially(alphaAnimator, animatorSet);
            rlAnimatorSet.addListener(new RazorImgAppsEndListener(this));
        } else {
            rlAnimatorSet.play(alphaAnimator);
            rlAnimatorSet.addListener(new RazorPostBoostListener(this));
        }

        return rlAnimatorSet;
    }

    private Animator buildBladeAnimator() {

        AnimatorSet bladesAnimatorSet = new AnimatorSet();

        // Rotating 0 to 2400 degrees every 1000 ms is about 6.7 turns per second; RESTART jumps
        // back to 0 at each repeat.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(bladesView, View.ROTATION,
                0f, 2400f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);


        AnimatorSet haloAnimatorSet = new AnimatorSet();

        // REVERSE grows the halo from 1 to 1.2 and shrinks it back, so one full pulse takes 2000
        // ms.
        ObjectAnimator haloAnimatorX = ObjectAnimator.ofFloat(haloView, View.SCALE_X, 1f, 1.2f);
        haloAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        haloAnimatorX.setRepeatMode(ObjectAnimator.REVERSE);
        haloAnimatorX.setDuration(1000);

        ObjectAnimator haloAnimatorY = ObjectAnimator.ofFloat(haloView, View.SCALE_Y, 1f, 1.2f);
        haloAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        haloAnimatorY.setRepeatMode(ObjectAnimator.REVERSE);
        haloAnimatorY.setDuration(1000);

        haloAnimatorSet.playTogether(haloAnimatorX, haloAnimatorY);
        haloAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        bladesAnimatorSet.playTogether(haloAnimatorSet, rotationAnimator);
        bladesAnimatorSet.addListener(new RazorHaloResetListener(this));
        return bladesAnimatorSet;
    }
}
