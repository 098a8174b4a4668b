/*
 * Fixed set of navigation drawer entries, in declaration order.
 */
package com.alderen.cleaner.ui.fragment;

public enum DrawerItem {
    STORAGE, SETTINGS, RATE_US, CHECK_UPDATE
}
