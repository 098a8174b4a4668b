/*
 * Runnable that replaces the current screen with a result screen titled with the literal "Clean"
 * and the two parts formatSizeParts makes from the fragment's totalSize.
 */
package com.alderen.cleaner.ui.fragment;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.util.StorageUtils;

final class TrashFragment2CleanResultRunnable implements Runnable {

    private TrashFragment2CleanTask task;

    TrashFragment2CleanResultRunnable(TrashFragment2CleanTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        String[] size = StorageUtils.formatSizeParts(task.fragment.totalSize, 1);

        // Popping first makes the result screen take the current back-stack entry's place.
        task.fragment.getFragmentManager().popBackStack();
        task.fragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_fragment, ResultFragment.newInstance("Clean", size[0], size[1])).commit();
    }
}
