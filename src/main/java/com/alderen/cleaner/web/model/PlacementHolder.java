/*
 * Carries seven ad placement IDs for Facebook and AdMob, which are filled in through the Builder
 * and read back through getters. The constructor is private, so outside this class newBuilder is
 * the only way to make a holder; each builder wraps its own holder and writes straight into it.
 */
package com.alderen.cleaner.web.model;

public class PlacementHolder {
    /**
     * These fields are package-private, so code in this package can still change them after build.
     */
    String fbHigh;
    String fbMiddle;
    String fbAll;
    String admobNative;
    String admobInter;
    String admobBanner;
    String fbRewarded;

    private PlacementHolder() {

    }

    public String getFbRewarded() {
        return fbRewarded;
    }

    public String getFbHigh() {
        return fbHigh;
    }

    public String getFbMiddle() {
        return fbMiddle;
    }

    public String getFbAll() {
        return fbAll;
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public String getAdmobInter() {
        return admobInter;
    }

    public static PlacementHolder.Builder newBuilder() {
        return new PlacementHolder.Builder(new PlacementHolder());
    }

    public static class Builder {
        /**
         * The builder writes into this instance rather than a copy, so build returns the same
         * object every time, and setter calls made after build still change it.
         */
        final PlacementHolder holder;

        Builder(PlacementHolder holder) {
            this.holder = holder;
        }

        public Builder fbHigh(String high) {
            holder.fbHigh = high;
            return this;
        }

        public Builder fbMiddle(String middle) {
            holder.fbMiddle = middle;
            return this;
        }

        public Builder fbAll(String all) {
            holder.fbAll = all;
            return this;
        }

        public Builder admobNative(String admobNative) {
            holder.admobNative = admobNative;
            return this;
        }

        public Builder admobInter(String admobInter) {
            holder.admobInter = admobInter;
            return this;
        }

        public Builder admobBanner(String admobBanner) {
            holder.admobBanner = admobBanner;
            return this;
        }

        public Builder fbRewarded(String fbRewarded) {
            holder.fbRewarded = fbRewarded;
            return this;
        }

        /**
         * build makes no checks; any ID that was never set stays null.
         */
        public PlacementHolder build() {
            return holder;
        }
    }
}
