package com.alderen.cleaner.web.model;

import com.google.gson.a.b_2;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SendPackagesResponse extends BaseResponse {


    /**
     * Filled from the empty_icons key.
     */
    @b_2(a = "empty_icons")
    public List<String> noIconsPackages;

}
