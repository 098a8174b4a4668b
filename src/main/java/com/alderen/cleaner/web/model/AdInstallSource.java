/*
 * Lists the sources an install can come from and maps each one to a set of ad placement IDs built
 * through PlacementHolder's builder.
 */
package com.alderen.cleaner.web.model;

public enum AdInstallSource {
    FACEBOOK,
    TWITTER,
    ADWORDS,
    TAPTICA,
    APPLOVIN,
    ORGANIC,
    DEFAULT;

    public PlacementHolder getPlacements() {
        // Only DEFAULT has its own case, and every other constant takes the default branch. Both
        // branches set the same seven IDs to the same strings, so each call returns a new holder
        // with equal content whatever the constant.
        switch (this) {
            case DEFAULT: {
                return PlacementHolder.newBuilder()
                        .fbHigh("YOUR_FB_PLACEMENT_HIGH")
                        .fbMiddle("YOUR_FB_PLACEMENT_MIDDLE")
                        .fbAll("YOUR_FB_PLACEMENT_ALL")
                        .admobBanner("YOUR_ADMOB_BANNER_UNIT_ID")
                        .admobInter("YOUR_ADMOB_INTERSTITIAL_UNIT_ID")
                        .admobNative("YOUR_ADMOB_NATIVE_UNIT_ID")
                        .fbRewarded("YOUR_FB_PLACEMENT_REWARDED")
                        .build();
            }
            default:
                return PlacementHolder.newBuilder()
                        .fbHigh("YOUR_FB_PLACEMENT_HIGH")
                        .fbMiddle("YOUR_FB_PLACEMENT_MIDDLE")
                        .fbAll("YOUR_FB_PLACEMENT_ALL")
                        .fbRewarded("YOUR_FB_PLACEMENT_REWARDED")
                        .admobBanner("YOUR_ADMOB_BANNER_UNIT_ID")
                        .admobInter("YOUR_ADMOB_INTERSTITIAL_UNIT_ID")
                        .admobNative("YOUR_ADMOB_NATIVE_UNIT_ID")
                        .build();

        }
    }


}
