package com.alderen.cleaner.ui.adapters;

/**
 * Only the no-argument callback acts, and the other three are empty.
 */
final class FbBannerAdListener implements com.facebook.ads.h {

    private FbBannerAdHolder holder;

    @Override
    public final void a(com.facebook.ads.g error) {
    }

    @Override
    public final void a() {
        FbBannerAdHolder.showBanner(this.holder);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    FbBannerAdListener(FbBannerAdHolder holder) {
        this.holder = holder;
    }
}
