// Stand-in for the AppsFlyer SDK's conversion listener (com.a.g as the app calls it); the SDK is not served.
package com.a;

import java.util.Map;

public interface g {
    void a(Map<String, String> conversionData);
}
