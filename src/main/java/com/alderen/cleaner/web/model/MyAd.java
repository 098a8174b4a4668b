/*
 * Holds the text, image and link fields of one scheduled ad, read from JSON.
 */
package com.alderen.cleaner.web.model;

@SuppressWarnings("unused")
public class MyAd {
    public String title;

    public String desc;


    public String pic_small;


    public String pic_big;


    public String link;

}
