/*
 * Holds one app or feed entry read from JSON, plus transient fields set in code that mark how the
 * entry is shown.
 */
package com.alderen.cleaner.web.model;

import com.facebook.ads.NativeAd;

public class AppInfo {

    public String title;
    public String desc;
    public String image;
    public String link;

    /**
     * Gson skips transient fields, so these are never read from or written to JSON.
     */
    public transient NativeAd nativeAd;
    public transient boolean isFbBanner;
    public transient boolean isAdmob;
    public transient ArticleInfo articleInfo;


    /**
     * Prints only the four JSON fields.
     */
    @Override
    public String toString() {
        return "AppInfo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
