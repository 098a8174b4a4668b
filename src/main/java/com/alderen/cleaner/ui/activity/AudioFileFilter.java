/*
 * Accepts files whose text after the last dot, lowercased, is aac, m4a, amr or mp3, so it can be
 * passed to File.listFiles.
 */
package com.alderen.cleaner.ui.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class AudioFileFilter implements FileFilter {
    private final List<String> extensions;
    private ShowAudio audio;
    
    AudioFileFilter(ShowAudio audio) {
        this.audio = audio;
        extensions = Arrays.asList("aac", "m4a", "amr", "mp3");
    }

    @Override
    public final boolean accept(File file) {
        String path = file.getPath();
        // When the path has no dot, lastIndexOf gives -1 and the whole path is compared, so
        // nothing matches. "a/Song.MP3" yields "mp3" and is accepted.
        String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        return extensions.contains(extension);
    }
}
