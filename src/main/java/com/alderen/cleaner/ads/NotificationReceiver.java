package com.alderen.cleaner.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alderen.cleaner.util.DeviceInfo;
import com.alderen.cleaner.web.BoosterApiFactory;
import com.alderen.cleaner.web.model.BaseResponse;
import com.alderen.cleaner.web.model.PushMessage;
import com.alderen.cleaner.web.model.PushesResponse;
import com.boosterandcleaner.elf.magic.R;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the alarm that AdAlarmScheduler arms for it: fetches the pushes from the server, shows
 * a notification for each one not shown before (and reports it back), then fetches again in 3
 * hours, or in 30 minutes when the fetch failed.
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "pushes";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getBooleanExtra("request", false)) {
            return;
        }
        final Context app = context.getApplicationContext();
        final PendingResult pendingResult = goAsync();
        final String deviceId = DeviceInfo.getDeviceId(app);
        BoosterApiFactory.getBoosterApi().getPushes(deviceId, app.getPackageName()).enqueue(new Callback<PushesResponse>() {
            @Override
            public void onResponse(Call<PushesResponse> call, Response<PushesResponse> response) {
                PushesResponse pushes = response.body();
                if (pushes != null && pushes.success && showNew(app, deviceId, pushes)) {
                    AdAlarmScheduler.scheduleNotificationAlarm(app);
                } else {
                    AdAlarmScheduler.scheduleNotificationRetryAlarm(app);
                }
                pendingResult.finish();
            }

            @Override
            public void onFailure(Call<PushesResponse> call, Throwable t) {
                AdAlarmScheduler.scheduleNotificationRetryAlarm(app);
                pendingResult.finish();
            }
        });
    }

    private static boolean showNew(Context context, String deviceId, PushesResponse pushes) {
        if (pushes.pushes == null) {
            return true;
        }
        PushDatabaseHelper helper = new PushDatabaseHelper(context);
        try {
            Dao<PushMessage, String> dao = helper.getPushDao();
            for (PushMessage push : pushes.pushes) {
                if (dao.idExists(push.guid)) {
                    continue;
                }
                dao.create(push);
                show(context, push);
                BoosterApiFactory.getBoosterApi().pushCallback(deviceId, context.getPackageName(), push.guid)
                        .enqueue(new Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                            }
                        });
            }
            return true;
        } catch (SQLException e) {
            Log.w("NotificationReceiver", e);
            return false;
        } finally {
            helper.close();
        }
    }

    private static void show(Context context, PushMessage push) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, push.guid.hashCode(),
                new Intent(Intent.ACTION_VIEW, Uri.parse(push.link)), PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(push.guid, 0, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(push.title)
                .setContentText(push.desc)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
