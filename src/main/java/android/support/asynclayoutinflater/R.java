package android.support.asynclayoutinflater;

import com.alderen.cleaner.device.storage.PackageCacheInfo;
import com.facebook.appevents.r;
import com.yandex.metrica.YandexMetrica;

/**
 * The app's analytics (it stands under a library's name): events go to the Facebook and Yandex
 * loggers. An instance is the event that one measured package's cache posts on the EventBus.
 */
public final class R {
    private static r logger;

    public final PackageCacheInfo a;

    public R(PackageCacheInfo info, boolean measured) {
        this.a = info;
    }

    public static void a(r appEventsLogger) {
        logger = appEventsLogger;
    }

    /** Hands the referrer URL on for upload as it is. */
    public static String b(String url) {
        return url;
    }

    public static void c(String event) {
        if (logger != null) {
            logger.a(event);
        }
        YandexMetrica.reportEvent(event);
    }
}
