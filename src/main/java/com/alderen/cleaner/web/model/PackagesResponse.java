package com.alderen.cleaner.web.model;

import com.google.gson.a.b_2;

import java.util.List;

public class PackagesResponse extends BaseResponse {

   /**
    * Filled from the response's data key. success comes from BaseResponse.
    */
   @b_2(a = "data")
   public List<String> packages;
}
