/*
 * Reads the empty_icons array into noIconsPackages, a list of strings, alongside the success flag.
 */
package com.alderen.cleaner.web.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SendPackagesResponse extends BaseResponse {


    @SerializedName("empty_icons")
    public List<String> noIconsPackages;

}
