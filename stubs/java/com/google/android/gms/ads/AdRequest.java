// Stand-in for Google Mobile Ads' AdRequest: ad service, not rebuilt; carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
