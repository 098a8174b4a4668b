/*
 * Runnable that pops the current entry and pushes a result screen built from the fragment's
 * titleText, subtitleText and footerText. These are read at the moment it runs.
 */
package com.alderen.cleaner.ui.fragment;

import com.boosterandcleaner.elf.magic.R;

final class TrashResultRunnable implements Runnable {

    private TrashDeferredTask task;

    TrashResultRunnable(TrashDeferredTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.fragment.getFragmentManager().popBackStack();
        task.fragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_fragment, ResultFragment.newInstance(task.fragment.titleText, task.fragment.subtitleText, task.fragment.footerText)).commit();
    }
}
