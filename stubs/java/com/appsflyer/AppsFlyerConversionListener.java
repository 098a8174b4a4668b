// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener; the SDK is not served.
package com.appsflyer;

import java.util.Map;

/**
 * Declares only the conversion-data callback; the AppsFlyer SDK's listener also declares failure
 * and attribution callbacks.
 */
public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);
}
