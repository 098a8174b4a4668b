package com.alderen.cleaner.web;

import android.os.Build;
import android.util.Log;

import b.ad;
import b.ae;
import b.ag;
import b.ah;
import b.at;
import b.ay;

import java.io.IOException;

/** Appends the app version and the SDK level as query parameters and logs the resulting request. */
final class VersionInterceptor implements ag {
    @Override
    public ay a(ah chain) throws IOException {
        at originalRequest = chain.a();

        ae urlBuilder = originalRequest.a().m();

        // A fixed string that changes only when edited here. It is not read from the build.
        urlBuilder.a("version", "1.3.2");
        // Despite the key, this is the device's SDK level (e.g. 26 on Android 8.0), not the app's
        // version code.
        urlBuilder.a("version_code", String.valueOf(Build.VERSION.SDK_INT));
        ad url = urlBuilder.b();
        at newRequest = originalRequest.e().a(url)
                .a(originalRequest.b(), originalRequest.d()).a();
        // Every scheduler request, with its full query string, is written to the log under tag
        // HTTP.
        Log.e("HTTP", newRequest.toString());
        return chain.a(newRequest);
    }
}
