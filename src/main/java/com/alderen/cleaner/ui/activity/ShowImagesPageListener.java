package com.alderen.cleaner.ui.activity;

final class ShowImagesPageListener implements android.support.v4.view.aj {
    private ShowImages images;
    
    ShowImagesPageListener(ShowImages images) {
        this.images = images;
    }

    @Override
    public final void a(int position) {
        images.position = position;
        images.currentPath = images.files[images.viewPager.b()].getAbsolutePath();
        if (images.toolbar != null) {
            images.toolbar.setTitle((images.position + 1) + "/" + images.files.length);
        }
    }
}
