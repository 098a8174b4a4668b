package android.support.asynclayoutinflater;

import android.content.Context;

import com.alderen.cleaner.ads.AdEvent;
import com.alderen.cleaner.device.storage.PackageCacheInfo;
import com.alderen.cleaner.util.DeviceInfo;
import com.alderen.cleaner.web.MetricsApiFactory;
import com.alderen.cleaner.web.model.BaseResponse;
import com.facebook.appevents.AppEventsLogger;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's analytics (it stands under a library's name): events go to the Facebook and Yandex
 * loggers, ad outcomes to the app's metrics server. An instance is the event that one measured package's cache posts on the EventBus.
 */
public final class R {
    private static AppEventsLogger logger;

    public final PackageCacheInfo info;

    public R(PackageCacheInfo info, boolean measured) {
        this.info = info;
    }

    public static void setLogger(AppEventsLogger appEventsLogger) {
        logger = appEventsLogger;
    }

    /** Sends one ad outcome to the metrics server (AdEventsTracking); a failed send is dropped. */
    public static void sendAdEvent(Context context, AdEvent event) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", event.source);
        params.put("type", event.type);
        params.put("status", event.status);
        params.put("error_code", event.errorCode);
        if (event.placementId != null) {
            params.put("placement", event.placementId);
        }
        MetricsApiFactory.getMetricsApi().sendEvent(DeviceInfo.getDeviceId(context), context.getPackageName(), params)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                    }
                });
    }

    /** Hands the referrer URL on for upload as it is. */
    public static String referrerForUpload(String url) {
        return url;
    }

    public static void logEvent(String event) {
        if (logger != null) {
            logger.logEvent(event);
        }
        YandexMetrica.reportEvent(event);
    }
}
