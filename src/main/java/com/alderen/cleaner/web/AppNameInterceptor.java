package com.alderen.cleaner.web;

import b.ad;
import b.ae;
import b.ag;
import b.ah;
import b.at;
import b.ay;

import java.io.IOException;
import java.util.Locale;

/** Appends the display language and the app name as query parameters to every request. */
final class AppNameInterceptor implements ag {
    @Override
    public ay a(ah chain) throws IOException {
        at originalRequest = chain.a();

        ae urlBuilder = originalRequest.a().m();

        // This is the language name in the default locale, e.g. "English" for Locale.US. It is
        // read per request, so a locale change shows up on the next call.
        urlBuilder.a("ln", Locale.getDefault().getDisplayLanguage());
        urlBuilder.a("appname", AppsApiFactory.appName);

        ad url = urlBuilder.b();
        // The added parameters go after whatever query the interface path already had.
        return chain.a(originalRequest.e().a(url)
                .a(originalRequest.b(), originalRequest.d()).a());
    }
}
