/*
 * When a cache clean completes, records the current time as the last clean time and swaps the
 * current screen for a result screen. That screen shows the two parts that
 * StorageUtils.formatSizeParts produces from the fragment's total size.
 */
package com.alderen.cleaner.ui.fragment;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.storage.CleanCacheCallback;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.StorageUtils;

final class CleanFinishCallback implements CleanCacheCallback {

    private CleanFragment fragment;

    CleanFinishCallback(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCleanFinished() {
        final String[] size = StorageUtils.formatSizeParts(CleanFragment.getTotalSize(fragment), 0);

        PreferenceStore.setLastCleanTime(fragment.getContext(), System.currentTimeMillis());

        // popBackStack is queued ahead of the replace transaction, so the result screen takes the
        // place of the current entry instead of stacking above it.
        fragment.getFragmentManager().popBackStack();
        fragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_fragment, ResultFragment.newInstance(fragment.getString(R.string.clean), size[0], size[1])).commit();

    }
}
