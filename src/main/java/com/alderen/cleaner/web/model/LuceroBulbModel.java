/*
 * Holds one item with title, description, link, price and images; each field maps to the JSON key
 * of the same name, and pic_big is read as a list of strings.
 */
package com.alderen.cleaner.web.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuceroBulbModel {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("pic_small")
    public String pic_small;
    @SerializedName("link")
    public String link;
    @SerializedName("price")
    public String price;
    @SerializedName("pic_big")
    public List<String> pic_big;

}
