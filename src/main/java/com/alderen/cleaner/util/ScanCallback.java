/*
 * Receives the package-to-pid map from ProcessScanTask on the main thread.
 */
package com.alderen.cleaner.util;

import java.util.Map;

public interface ScanCallback {
    public void success(Map<String, Integer> resultMap);
}
