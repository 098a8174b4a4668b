/*
 * Reads the pushes array into PushMessage objects alongside the shared success flag.
 */
package com.alderen.cleaner.web.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushesResponse extends BaseResponse {

    @SerializedName("pushes")
    public List<PushMessage> pushes;

}
