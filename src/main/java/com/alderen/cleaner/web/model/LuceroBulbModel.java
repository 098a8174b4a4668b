package com.alderen.cleaner.web.model;

import com.google.gson.a.b_2;

import java.util.List;

public class LuceroBulbModel {

    @b_2(a = "title")
    public String title;
    @b_2(a = "desc")
    public String desc;
    @b_2(a = "pic_small")
    public String pic_small;
    @b_2(a = "link")
    public String link;
    @b_2(a = "price")
    public String price;
    /**
     * A list here, while pic_small is a single string.
     */
    @b_2(a = "pic_big")
    public List<String> pic_big;

}
