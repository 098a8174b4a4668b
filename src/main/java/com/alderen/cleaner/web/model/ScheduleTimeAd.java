/*
 * Holds one ad schedule entry: its type, frequency, date, the ad itself, a browser link and a
 * Facebook slot.
 */
package com.alderen.cleaner.web.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleTimeAd {
    public String type;
    public String freq;
    public String date;
    public MyAd ad;
    @SerializedName("browser_link")
    public String browserLink;
    public String fb_slot;

    /**
     * Sets only freq and date; the other fields stay null.
     */
    public ScheduleTimeAd(String freq, String date) {
        this.date = date;
        this.freq = freq;
    }



}
