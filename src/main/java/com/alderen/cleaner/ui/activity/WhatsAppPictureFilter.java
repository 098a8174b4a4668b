/*
 * Accepts WhatsApp scan files whose lowercased text after the last dot is jpeg, jpg, png, bmp or
 * gif.
 */
package com.alderen.cleaner.ui.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class WhatsAppPictureFilter implements FileFilter {
    private final List<String> extensions;
    private WhatsAppMainActivity activity;
    
    WhatsAppPictureFilter(WhatsAppMainActivity activity) {
        this.activity = activity;
        this.extensions = Arrays.asList("jpeg", "jpg", "png", "bmp", "gif");
    }

    @Override
    public final boolean accept(File file) {
        String path = file.getPath();
        // "photo.Gif" yields "gif" and is accepted. "photo.heic" yields "heic" and is rejected.
        String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        return this.extensions.contains(extension);
    }
}
