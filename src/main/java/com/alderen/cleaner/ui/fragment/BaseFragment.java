/*
 * Shared base for the app's support-library fragments. It creates a Random and the cache-size and
 * memory helpers on attach, colours the status bar on resume, and holds back UI actions while
 * saved state is pending. Subclasses pass work to runWhenResumed, which runs it at once while the
 * fragment is active and added, and otherwise queues it until onResume drains the queue.
 * registerStorageListener starts a cache-size scan and turns its callbacks into EventBus posts, so
 * onAttach must have run before it is called.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.ram.MemoryInfoProvider;
import com.alderen.cleaner.device.storage.CacheSizeManager;
import com.alderen.cleaner.ui.fragment.startscreen.IntroFragment;
import com.alderen.cleaner.ui.fragment.startscreen.QuizFragment;
import com.alderen.cleaner.ui.fragment.startscreen.TermsAndConditionsFragment;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.cache.model.ScanFinishedEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public abstract class BaseFragment extends android.support.v4.app.Fragment {

    protected String titleText;
    protected String subtitleText;
    protected String footerText;

    protected Random random;

    private CacheSizeManager storageManager;
    private MemoryInfoProvider ramManager;

    /**
     * Queued actions run on the UI thread in order and are removed as onResume() drains them.
     */
    private List<Runnable> pendingActions = new LinkedList<>();
    /**
     * true means runWhenResumed queues actions. onSaveInstanceState(Bundle) sets it and onResume() clears it.
     */
    private boolean resumed = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // random exists only after onAttach(Context), so subclasses must not use it before attach.
        random = new Random();

        // Both helpers are rebuilt from the new context on every attach, so getRamManager()
        // returns null before the first attach.
        storageManager = new CacheSizeManager(context);
        ramManager = new MemoryInfoProvider(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the three start-screen fragments get one fixed colour,
            // DrawerFragment keeps its current colour, and every other subclass gets
            // colorPrimaryStatusGood.
            if (this instanceof IntroFragment | this instanceof TermsAndConditionsFragment | this instanceof QuizFragment) {
                window.setStatusBarColor(Color.parseColor("#99c2f1"));
            } else if (!(this instanceof DrawerFragment)){
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryStatusGood));
            }
        }

        // The flag is cleared before the drain, so an action that calls runWhenResumed again runs
        // at once instead of being added to the list being iterated.
        resumed = false;

        Iterator<Runnable> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            Runnable action = iterator.next();
            // onResume runs on the UI thread, so runOnUiThread runs each action immediately, in
            // queue order. Removing it afterwards stops it from running again on the next resume.
            getActivity().runOnUiThread(action);
            iterator.remove();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After state is saved, every later runWhenResumed call queues its action until the next
        // onResume().
        resumed = true;
    }

    // Runs the action now, or queues it until the fragment is started again
    protected final void runWhenResumed(Runnable action) {
        // When not queuing, the action runs only if isAdded() is true. Otherwise it is dropped, not
        // queued.
        if (!resumed) {
            if (isAdded()) {
                action.run();
            }
        } else {
            // The flag starts true, so actions requested before the first onResume() are also
            // queued here.
            pendingActions.add(action);
        }
    }

    public final MemoryInfoProvider getRamManager() {
        return ramManager;
    }

    /**
     * storageManager is created in onAttach, so calling this earlier fails.
     */
    protected final void registerStorageListener() {
        storageManager.measureCacheSizes((stats, succeeded, failed) -> {

            // Null stats are skipped, and so are stats whose cacheSize is 100 or less. The second
            // callback value is only logged.
            if (stats != null && stats.cacheSize > 100) {
                Log.e("MyTest","Event " + succeeded);
                org.greenrobot.eventbus.EventBus.getDefault().post(new android.support.asynclayoutinflater.R(stats, true));
            }

            // The scan-finished event fires when the third callback value is exactly one more than
            // the second, for example 4 and 5.
            if (failed - 1 == succeeded) {
                ScanFinishedEvent scanFinishedEvent = new ScanFinishedEvent();
                org.greenrobot.eventbus.EventBus.getDefault().post(scanFinishedEvent);
            }
        });
    }

    /**
     * The size is formatted once and split into its number part, parts[0], and its unit part,
     * parts[1], so the two views can be styled separately.
     */
    protected static void setSizeText(TextView sizeView, TextView unitView, long size) {
        String[] parts = StorageUtils.formatSizeParts(size, 1);
        unitView.setText(parts[1]);
        sizeView.setText(parts[0]);
    }
}
