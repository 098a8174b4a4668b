/*
 * Relative folder names that AudioFragment joins under external storage; for example,
 * whatsAppMediaPath + "/" + audioFolder + "/" gives "WhatsApp/Media/WhatsApp Audio/". The fields
 * are public and non-final, so code can change them before a listing runs.
 */
package com.alderen.cleaner.media;

public final class MediaFolders {
    public static String whatsAppMediaPath;
    public static String imagesFolder;
    public static String videoFolder;
    public static String audioFolder;
    public static String sentFolder;
    public static String documentsFolder;

    static {
        MediaFolders.whatsAppMediaPath = "WhatsApp/Media";
        MediaFolders.imagesFolder = "WhatsApp Images";
        MediaFolders.videoFolder = "WhatsApp Video";
        MediaFolders.audioFolder = "WhatsApp Audio";
        MediaFolders.sentFolder = "WhatsApp Voice Notes";
        MediaFolders.documentsFolder = "WhatsApp Documents";
    }
}
