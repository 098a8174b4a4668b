/*
 * Adds a fixed version string and the device's SDK level to each request's query, logs the rebuilt
 * request, then passes it on.
 */
package com.alderen.cleaner.web;

import android.os.Build;
import android.util.Log;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/** Appends the app version and the SDK level as query parameters and logs the resulting request. */
final class VersionInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();

        urlBuilder.addQueryParameter("version", "1.3.2");
        // Carries Build.VERSION.SDK_INT, the OS API level, e.g. 28 on Android 9.
        urlBuilder.addQueryParameter("version_code", String.valueOf(Build.VERSION.SDK_INT));
        HttpUrl url = urlBuilder.build();
        // Keeps the original method and body; only the URL changes.
        Request newRequest = originalRequest.newBuilder().url(url)
                .method(originalRequest.method(), originalRequest.body()).build();
        // Logs at error level under the HTTP tag, and the logged request includes the full URL
        // with the added parameters.
        Log.e("HTTP", newRequest.toString());
        return chain.proceed(newRequest);
    }
}
