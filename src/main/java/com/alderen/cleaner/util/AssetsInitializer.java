/*
 * Keeps a start-up entry point whose init takes the AssetManager and returns without using it.
 */
package com.alderen.cleaner.util;

import android.content.res.AssetManager;

/**
 * The start-up initializer that App hands the assets to (it stood under a library's name). What it
 * loads is not in this tree and nothing in the app reads it, so it loads nothing.
 */
public final class AssetsInitializer {
    public static void init(AssetManager assets) {
    }
}
