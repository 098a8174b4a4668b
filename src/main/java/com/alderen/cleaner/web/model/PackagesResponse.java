/*
 * Reads the response's data array as a list of package name strings.
 */
package com.alderen.cleaner.web.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackagesResponse extends BaseResponse {

   @SerializedName("data")
   public List<String> packages;
}
