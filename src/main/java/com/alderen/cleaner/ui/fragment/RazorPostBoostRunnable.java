/*
 * Replaces the animation screen with a ResultFragment that shows the boost title and the total
 * size, formatted into two parts. It pops the top back-stack entry first, then replaces
 * main_fragment in a transaction that is itself added to the back stack.
 */
package com.alderen.cleaner.ui.fragment;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.util.StorageUtils;

final class RazorPostBoostRunnable implements Runnable {

    private RazorPostBoostListener owner;

    RazorPostBoostRunnable(RazorPostBoostListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Parts 0 and 1 become ResultFragment's two size arguments, with one decimal place
        // requested.
        String[] formattedJunk = StorageUtils.formatSizeParts(owner.fragment.totalSize, 1);


        owner.fragment.getFragmentManager().popBackStack();
        owner.fragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_fragment,
                ResultFragment.newInstance(owner.fragment.getString(R.string.boost),
                        formattedJunk[0], formattedJunk[1])).commit();
    }

}
