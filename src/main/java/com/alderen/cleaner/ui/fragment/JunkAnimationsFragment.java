/*
 * Plays the junk-clean animation for the items passed in the "selected" argument, then hands off
 * deletion and the result screen. onCreateView sums the item sizes into the adapter total, shows
 * that size, and starts a JunkAnimationHandler that first fires 1000 ms later. showResult starts a
 * JunkFileDeleteTask on a new thread with the copied list and replaces this fragment with
 * ResultFragment. onDestroyView cancels pending handler messages.
 */
package com.alderen.cleaner.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.adapters.JunkAdapter;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.cache.model.JunkItem;

import java.util.ArrayList;

public class JunkAnimationsFragment extends BaseFragment {

    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.tv_sign)
    protected TextView tvSign;
    @BindView(R.id.tv_processing)
    protected TextView tvProcessing;
    @BindView(R.id.rv_selected)
    protected RecyclerView rvSelected;

    int displayedCount = 0;
    /**
     * The sum of the passed item sizes, fixed at creation. showResult formats it for the result
     * screen.
     */
    long selectedSize = 0;
    JunkAdapter junkAdapter;
    private ArrayList<JunkItem> selectedItems;
    /**
     * This list is separate from the one handed to the adapter, so the delete task receives the
     * items as they were when the screen opened.
     */
    ArrayList<JunkItem> selectedCopy;
    private Handler handler;

    @SuppressLint("HandlerLeak")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.junk_anim_fragment, container, false);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // With no arguments nothing else is set up: the list gets no adapter and no handler runs.
        if (arguments != null) {

            selectedItems = getArguments().getParcelableArrayList("selected");
            if (selectedItems != null) {

                selectedCopy = new ArrayList<>(selectedItems);
                junkAdapter = new JunkAdapter(selectedItems);
                for (JunkItem item : selectedItems) {
                    junkAdapter.totalSize += item.size;
                }
                selectedSize = junkAdapter.totalSize;
                setSizeText(tvSize, tvSign, junkAdapter.totalSize);


                // Example: 20 items give fewItems true and 21 give false. The flag is passed to
                // the handler along with this fragment.
                boolean fewItems = selectedCopy.size() <= 20;
                handler = new JunkAnimationHandler(this, fewItems);


                // The first message, with what 0, is delayed 1000 ms. onDestroyView removes
                // messages with what 0.
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                junkAdapter = new JunkAdapter(new ArrayList<>());
            }
            junkAdapter.readOnly = true;

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            rvSelected.setLayoutManager(layoutManager);
            // Rows fade in through the wrapping adapter. The item animator slides them in from the
            // left, with 200 ms moves and an accelerating curve of factor 1.8.
            jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter animationAdapter = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(junkAdapter);
            rvSelected.setAdapter(animationAdapter);

            jp.wasabeef.recyclerview.animators.SlideInLeftAnimator animator = new jp.wasabeef.recyclerview.animators.SlideInLeftAnimator();
            animator.setMoveDuration(200);
            animator.setInterpolator(new AccelerateInterpolator(1.8f));
            rvSelected.setItemAnimator(animator);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pending what-0 messages are dropped so they do not run after the views are gone.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    static long getTotalSize(JunkAnimationsFragment fragment) {
        return fragment.junkAdapter.totalSize;
    }

    // Runs the clean task in the background and opens the result screen.
    static void showResult(JunkAnimationsFragment fragment) {
        ArrayList<JunkItem> items = fragment.selectedCopy;
        // The delete task runs on its own thread while the screen switch below proceeds, so
        // deletion may still be running when ResultFragment appears.
        new Thread(new JunkFileDeleteTask(fragment, items)).start();
        String[] parts = StorageUtils.formatSizeParts(fragment.selectedSize, 1);
        // Popping before the replace keeps this screen out of the back stack.
        fragment.getFragmentManager().popBackStack();
        fragment.getFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.main_fragment, ResultFragment.newInstance("Clean", parts[0], parts[1], false))
                .commit();
    }

    // Going back is disabled on this screen.
    @OnClick(R.id.rl_back)
    protected void back() {
    }
}
