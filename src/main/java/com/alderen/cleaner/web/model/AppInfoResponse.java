/*
 * Wraps a single AppInfo with the server's success flag.
 */
package com.alderen.cleaner.web.model;

@SuppressWarnings("unused")
public class AppInfoResponse {

    public boolean success;
    public AppInfo data;

}
