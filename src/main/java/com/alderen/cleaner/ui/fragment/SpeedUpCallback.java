/*
 * Boost callback: onReady stamps the current time as the last boost time, then swaps the current
 * screen for a result screen built from the fragment's totalSize. onFinished does nothing.
 */
package com.alderen.cleaner.ui.fragment;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.ram.BoostCallback;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.StorageUtils;

final class SpeedUpCallback implements BoostCallback {

    private SpeedUpFragment2 fragment;

    SpeedUpCallback(SpeedUpFragment2 act) {
        this.fragment = act;
    }

    @Override
    public final void onReady() {
        PreferenceStore.setLastBoosterTime(fragment.getContext(), System.currentTimeMillis());

        // Second argument is 1 here, whereas the cache-clean result uses 0.
        String[] size = StorageUtils.formatSizeParts(fragment.totalSize, 1);

        // The pop is queued before the replace, so the result screen takes the current entry's
        // place on the back stack.
        fragment.getFragmentManager().popBackStack();
        fragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_fragment, ResultFragment.newInstance(fragment.getString(R.string.boost), size[0], size[1])).commit();
    }

    @Override
    public final void onFinished() {

    }
}
