package com.alderen.cleaner.ui.activity;

final class ShowVideoPageListener implements android.support.v4.view.aj {
    private ShowVideo video;
    
    ShowVideoPageListener(ShowVideo video) {
        this.video = video;
    }

    @Override
    public final void a(int position) {
        video.position = position;
        video.currentPath = video.files[video.viewPager.b()].getAbsolutePath();
        if (video.toolbar != null) {
            video.toolbar.setTitle((video.position + 1) + "/" + video.files.length);
        }
    }
}
