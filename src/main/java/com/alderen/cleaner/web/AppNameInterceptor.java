/*
 * Adds two query parameters to each request sent through the client it is attached to: the name of
 * the device's default language and the app name set through AppsApiFactory.setAppName.
 */
package com.alderen.cleaner.web;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

/** Appends the display language and the app name as query parameters to every request. */
final class AppNameInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();

        // getDisplayLanguage names the language in the default locale, e.g. English for an English
        // locale.
        urlBuilder.addQueryParameter("ln", Locale.getDefault().getDisplayLanguage());
        // The name is read on each request, so a name set after the client was built still
        // applies.
        urlBuilder.addQueryParameter("appname", AppsApiFactory.appName);

        HttpUrl url = urlBuilder.build();
        // Keeps the original method and body; only the URL changes.
        return chain.proceed(originalRequest.newBuilder().url(url)
                .method(originalRequest.method(), originalRequest.body()).build());
    }
}
