/*
 * Handles the RAM booster's callbacks for SpeedUpFragment2. When boosting is ready, it records the
 * time, pops the top back-stack entry, and shows a ResultFragment with the boost title and the
 * freed size split into two formatted parts. When boosting is finished, it hides the boost button.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.ram.BoostCallback;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.util.PreferenceStore;

final class SpeedUpCallbackListener implements BoostCallback {

    private SpeedUpFragment2 fragment;

    SpeedUpCallbackListener(SpeedUpFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReady() {
        // The time is stored as milliseconds since the epoch, as returned by
        // System.currentTimeMillis.
        PreferenceStore.setLastBoosterTime(fragment.getContext(), System.currentTimeMillis());
        String[] formattedJunk = StorageUtils.formatSizeParts(fragment.totalSize, 1);

        fragment.getFragmentManager().popBackStack();
        fragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_fragment,
                ResultFragment.newInstance(fragment.getString(R.string.boost),
                        formattedJunk[0], formattedJunk[1])).commit();
    }

    @Override
    public final void onFinished() {
        fragment.boostButton.setVisibility(View.GONE);
    }
}
