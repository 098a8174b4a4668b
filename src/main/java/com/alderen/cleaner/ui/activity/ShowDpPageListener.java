package com.alderen.cleaner.ui.activity;

final class ShowDpPageListener implements android.support.v4.view.aj {
    private ShowDp dp;
    
    ShowDpPageListener(ShowDp dp) {
        this.dp = dp;
    }

    @Override
    public final void a(int position) {
        dp.position = position;
        dp.currentPath = dp.documents.get(dp.viewPager.b()).getAbsolutePath();
        if (dp.toolbar != null) {
            dp.toolbar.setTitle((dp.position + 1) + "/" + dp.documents.size());
        }
    }
}
