package com.alderen.cleaner.web.model;

import com.google.gson.a.b_2;

import java.util.List;

public class PushesResponse extends BaseResponse {

    /**
     * Null, not an empty list, when the key is absent.
     */
    @b_2(a = "pushes")
    public List<PushMessage> pushes;

}
