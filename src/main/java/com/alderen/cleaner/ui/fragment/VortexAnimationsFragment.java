/*
 * Shows the vortex screen for a list of PackageCacheInfo entries and their total size. newInstance
 * stores both in the arguments and onCreate reads them back. onCreateView binds the views and
 * fixes the start and end of each icon drop, and onStart builds the entry chain and keeps it in
 * animator. The chain carries a listener on the whole run, one per app drop and one on the set of
 * drops. The fade-out chain has its own result listener instead.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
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

/**
 * Fades the two vortex halves in, then drops imgApps through them once per app. createFadeOutAnimator builds
 * the fade-out.
 */
public class VortexAnimationsFragment extends BaseFragment {

    @BindView(R.id.root) protected RelativeLayout root;
    @BindView(R.id.vortex_layout) protected RelativeLayout vortexLayout;
    @BindView(R.id.vortex_top) protected ImageView vortextTop;
    @BindView(R.id.vortex_bottom) protected ImageView vortexBottom;
    @BindView(R.id.img_apps) protected ImageView imgApps;

    @BindView(R.id.tv_app_count) protected TextView tvAppCount;
    @BindView(R.id.tv_total_size) protected TextView tvAppsTotalSize;

    /**
     * Start and end translationY of imgApps for every drop, fixed once in onCreateView.
     */
    private float iconTopY;
    private float iconBottomY;

    List<PackageCacheInfo> apps;

    /**
     * The entry chain that onStart last built and started.
     */
    AnimatorSet animator;
    /**
     * Total size from the "str1" argument. It stays 0 when the arguments carry no "apps" key.
     */
    long totalSize = 0l;

    /**
     * Static entry to the private createAnimator with fade-out chosen, so other classes in the
     * package can build the vortex fade-out.
     */
    static AnimatorSet createFadeOutAnimator(VortexAnimationsFragment fragment, boolean fadeOut) {
        return fragment.createAnimator(true);
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        getFragmentManager().popBackStack();
    }

    public static VortexAnimationsFragment newInstance(List<PackageCacheInfo> cacheInfos, long totalSize) {
        Bundle bundle = new Bundle();

        // putParcelableArrayList needs an ArrayList, so any List is copied into one first.
        ArrayList<PackageCacheInfo> arrayList = new ArrayList<>(cacheInfos);
        bundle.putParcelableArrayList("apps", arrayList);
        bundle.putLong("str1", totalSize);

        VortexAnimationsFragment fragment = new VortexAnimationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) {
            getFragmentManager().popBackStack();
            return;
        }

        // Without "apps", apps stays null and totalSize stays 0. onStart() and createAppsAnimator both
        // accept that.
        if (bundle.containsKey("apps")) {
            apps = bundle.getParcelableArrayList("apps");
            totalSize = bundle.getLong("str1");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vortex_layout, container, false);
        ButterKnife.bind(this, view);

        // A spec of 0 is MeasureSpec UNSPECIFIED, so each view reports its wanted size and the
        // measured heights below are filled in before layout.
        imgApps.measure(0,0);
        vortexBottom.measure(0,0);
        vortextTop.measure(0,0);

        iconTopY = imgApps.getY();
        // The end point is vortexBottom's Y plus its measured height plus the icon's height. For
        // example, Y 0 with heights 200 and 60 gives 260.
        iconBottomY = vortexBottom.getY() + vortexBottom.getMeasuredHeight() + imgApps.getMeasuredHeight();

        return view;
    }

    @Override
    public final void onStart() {
        // Placeholders must be in place before createAnimator(false) runs, because
        // createAppsAnimator builds one drop per entry. With no apps, three "App" entries still
        // give three drops.
        if (apps == null || apps.isEmpty()) {
            apps = new ArrayList<>();

            for (int i = 0; i < 3; i++) {
                PackageCacheInfo packageCacheInfo = new PackageCacheInfo();
                packageCacheInfo.packageName = "App";
                apps.add(packageCacheInfo);
            }
        }

        super.onStart();
        // The chain is rebuilt on every start, so a restarted fragment replays the whole entry
        // sequence.
        animator = createAnimator(false);
        animator.start();
    }

    private AnimatorSet createAnimator(boolean fadeOut) {
        final AnimatorSet animatorSet = new AnimatorSet();
        float fromAlpha = 1f;
        float toAlpha = 0f;
        BaseInterpolator interpolator;

        // Entry fades alpha from 0 to 1 with an accelerating curve. The fade-out keeps 1 to 0 with
        // a decelerating curve.
        if (!fadeOut) {
            interpolator = new AccelerateInterpolator(0.75f);
            fromAlpha = 0f;
            toAlpha = 1f;
        } else {
            interpolator = new DecelerateInterpolator(0.75f);
        }

        Animator vortexTopAnimator = ObjectAnimator.ofFloat(vortextTop, View.ALPHA, fromAlpha, toAlpha);
        vortexTopAnimator.setDuration(400);
        vortexTopAnimator.setInterpolator(interpolator);

        Animator vortexBottomAnimator = ObjectAnimator.ofFloat(vortexBottom, View.ALPHA, fromAlpha, toAlpha);
        vortexBottomAnimator.setDuration(400);
        vortexBottomAnimator.setInterpolator(interpolator);

        animatorSet.playTogether(vortexTopAnimator, vortexBottomAnimator);

        final AnimatorSet rootAnimatorSet = new AnimatorSet();

        if (!fadeOut) {
            // The drops start only after both 400 ms fades finish. With three apps the whole chain
            // runs about 400 + 3 × 800 = 2800 ms.
            rootAnimatorSet.playSequentially(animatorSet, createAppsAnimator());
            rootAnimatorSet.addListener(new VortexStartEndAnimatorListener(this));
        } else {
            rootAnimatorSet.play(animatorSet);
            rootAnimatorSet.addListener(new VortexResultAnimatorListener(this));
        }

        return rootAnimatorSet;
    }

    private Animator createAppsAnimator() {
        final List<Animator> animators = new ArrayList<>();

        AnimatorSet animatorSet = new AnimatorSet();

        // onStart fills apps before the entry chain is built, so on that path this list is
        // non-empty.
        if (apps != null && !apps.isEmpty()) {
            for (PackageCacheInfo app : apps) {
                AnimatorSet innerAnimatorSet = new AnimatorSet();
                BaseInterpolator interpolator = new AccelerateInterpolator(1.2f);

                Animator fadeInAnimator = ObjectAnimator.ofFloat(imgApps, View.ALPHA, 0f, 1f);
                fadeInAnimator.setDuration(200);

                Animator traversalAnimator = ObjectAnimator.ofFloat(imgApps, View.TRANSLATION_Y, iconTopY, iconBottomY);
                // Each drop is a 200 ms fade-in, a 300 ms pause and a 300 ms fall, about 800 ms
                // per app.
                traversalAnimator.setStartDelay(300);
                traversalAnimator.setDuration(300);
                traversalAnimator.setInterpolator(interpolator);

                innerAnimatorSet.playSequentially(fadeInAnimator, traversalAnimator);
                innerAnimatorSet.addListener(new VortexAppIconAnimatorListener(this, app));

                animators.add(innerAnimatorSet);
            }
        }

        animatorSet.setInterpolator(new AccelerateInterpolator(1.8f));
        animatorSet.playSequentially(animators);
        animatorSet.addListener(new VortexCountAnimatorListener(this));
        return animatorSet;
    }
}
