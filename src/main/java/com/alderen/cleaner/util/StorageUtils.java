/*
 * Reports how full a volume is and turns byte counts into readable text, stepping through B, KB,
 * MB and GB at powers of 1024. The class holds no state, and its constructor ignores the context.
 */
package com.alderen.cleaner.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.regex.Pattern;

public final class StorageUtils {
    private static final Pattern DIR_SEPORATOR = Pattern.compile("/");

    public StorageUtils(Context context) {
    }

    /**
     * Returns 0 whenever external storage is not mounted, whatever path is given; otherwise it
     * returns the used share as a whole percent, rounded down, e.g. 100 blocks with 25 available
     * give 75.
     */
    public static long getUsedStoragePercent(File path) {
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return 0;
        }
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();
        return Math.abs((totalBlocks * blockSize - availableBlocks * blockSize) * 100 / (totalBlocks * blockSize));
    }

    /**
     * Below 1024 the byte count is printed as is; above that it is divided by the unit and
     * formatted to the given decimals in the default locale, e.g. 1536 with 1 decimal and " "
     * gives "1.5 KB".
     */
    public static String formatSize(long size, int decimals, String separator) {
        String formatSize = "";

        if (size < 1024) {
            formatSize = String.valueOf(size) + separator + "B";
        } else if (size < 1048576) {
            formatSize = String.valueOf(String.format("%." + decimals + "f", size / 1024F)) + separator + "KB";
        } else if (size < 1073741824L) {
            formatSize = String.valueOf(String.format("%." + decimals + "f", size / 1048576F)) + separator + "MB";
        } else {
            formatSize = String.valueOf(String.format("%." + decimals + "f", size / 1073741824F)) + separator + "GB";
        }

        return formatSize;
    }

    /**
     * Uses the same thresholds as formatSize but returns number and unit as two strings, e.g. 1536
     * with 1 decimal gives ["1.5", "KB"].
     */
    public static String[] formatSizeParts(long size, int decimals) {
        String[] sizeParts = new String[2];

        if (1024 > size) {
            sizeParts[0] = String.valueOf(size);
            sizeParts[1] = "B";
        } else if (1048576 > size) {
            sizeParts[0] = String.valueOf(String.format("%." + decimals + "f", size / 1024F));
            sizeParts[1] = "KB";
        } else if (1073741824 > size) {
            sizeParts[0] = String.valueOf(String.format("%." + decimals + "f", size / 1048576F));
            sizeParts[1] = "MB";
        } else {
            sizeParts[0] = String.valueOf(String.format("%." + decimals + "f", size / 1073741824F));
            sizeParts[1] = "GB";
        }

        return sizeParts;
    }
}
