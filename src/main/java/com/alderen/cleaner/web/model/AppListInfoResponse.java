/*
 * Wraps a list of AppInfo with the server's success flag.
 */
package com.alderen.cleaner.web.model;

import java.util.List;

@SuppressWarnings("unused")
public class AppListInfoResponse {

    public boolean success;

    public List<AppInfo> data;

    /**
     * Returns success unchanged; data stays null if the JSON has no data field.
     */
    public boolean invalidate() {
        return success;
    }

    @Override
    public String toString() {
        return "AppListInfoResponse{" +
                "success=" + success +
                ", data=" + data +
                '}';
    }
}
