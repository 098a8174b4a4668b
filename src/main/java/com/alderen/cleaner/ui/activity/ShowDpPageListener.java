/*
 * Tracks the selected page in ShowDp, storing its index and the matching document's absolute path.
 */
package com.alderen.cleaner.ui.activity;

import android.support.v4.view.ViewPager;

final class ShowDpPageListener extends ViewPager.SimpleOnPageChangeListener {
    private ShowDp dp;
    
    ShowDpPageListener(ShowDp dp) {
        this.dp = dp;
    }

    @Override
    public final void onPageSelected(int position) {
        dp.position = position;
        dp.currentPath = dp.documents.get(dp.viewPager.getCurrentItem()).getAbsolutePath();
        if (dp.toolbar != null) {
            // The title is the position plus one over the document count, e.g. "1/4" for the first
            // of four.
            dp.toolbar.setTitle((dp.position + 1) + "/" + dp.documents.size());
        }
    }
}
