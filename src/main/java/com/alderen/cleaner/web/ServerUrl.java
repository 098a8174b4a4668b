/*
 * Rewrites server URLs from a system property, read at call time.
 */
package com.alderen.cleaner.web;

/**
 * The system property cleaner.server (e.g. http://127.0.0.1:8080) replaces the scheme and host of
 * the app's server URLs, to reach the replacement server in stubs/server; unset, they stay as written.
 */
public final class ServerUrl {
    public static String of(String url) {
        String server = System.getProperty("cleaner.server");
        return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }
}
