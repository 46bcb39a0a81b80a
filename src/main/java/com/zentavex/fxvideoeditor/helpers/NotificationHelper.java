/*
 * Shows or removes an ongoing notification that opens IntroActivity, depending on a stored user
 * setting and on whether ads are enabled. The setting lives in PreferencesRepository; the helpers
 * here expose it as main-thread Rx streams and write it back. refreshNotification reads the
 * setting's current value and then either posts or cancels the notification. A change to the
 * setting therefore takes effect only at the next refresh. runIfOpenedFromNotification lets an
 * activity detect that it was launched through the notification's tap intent.
 */
package com.zentavex.fxvideoeditor.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.preferences.core.Preferences;

import com.github.lanvotor.ads.AdConfig;
import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.IntroActivity;
import com.zentavex.fxvideoeditor.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public class NotificationHelper {

    private static void showNotification(Context context) {

        // Both layouts come straight from resources; nothing here fills them with data.
        @SuppressLint("RemoteViewLayout") RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.remote_layout_collapsed);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.remote_layout_expanded);

        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Channels exist only from Android O. Creating one again with an existing ID doesn't reset
        // the user's settings for it, so repeating this on each refresh is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "fxvideo";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.app_name), importance);
            channel.setDescription(context.getString(R.string.notif_channel) + " " + context.getString(R.string.app_name));
            manager.createNotificationChannel(channel);
        }

        Intent introIntent = new Intent(context, IntroActivity.class);
        // runIfOpenedFromNotification checks this extra to tell a notification launch from a
        // normal one.
        introIntent.putExtra("NOTIFICATION_CLICKED", true);

        // Uses the channel ID created above. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing pending intent, and FLAG_IMMUTABLE is required on newer Android versions. An
        // ongoing notification can't be swiped away, so it stays until cancelNotification runs.
        final Notification notification = new NotificationCompat.Builder(context, "fxvideo")
            .setSmallIcon(R.drawable.ic_android_noti)
            .setCustomContentView(collapsedView)
            .setCustomBigContentView(expandedView)
            .setContentIntent(PendingIntent.getActivity(context, 0, introIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build();

        // 124 must match the ID in cancelNotification, or the cancel won't find this notification.
        manager.notify(124, notification);
    }

    public static void cancelNotification(Context context) {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancel(124);
    }

    public static Flowable<Boolean> observeNotificationEnabled(Context context) {
        return PreferencesRepository
            .getInstance(context)
            .isNotificationEnabled()
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does nothing if the activity is no longer alive, the action is null, the activity has no
     * intent, or the extra is missing or false.
     */
    public static void runIfOpenedFromNotification(Activity activity, Runnable action) {
        if (!AdUtils.isActivityAlive(activity))
            return;

        if (action == null)
            return;

        if (activity.getIntent() == null)
            return;

        final Intent mainIntent = activity.getIntent();
        if (mainIntent.getBooleanExtra("NOTIFICATION_CLICKED", false)) {
            action.run();
        }
    }

    public static Single<Preferences> setNotificationEnabled(Context context, boolean enabled) {
        return PreferencesRepository
            .getInstance(context)
            .updateNotificationEnabled(enabled)
            .observeOn(AndroidSchedulers.mainThread());
    }

    public static void refreshNotification(Context context) {
        // Only the current value is read; each caller refreshes again after it changes the setting.
        observeNotificationEnabled(context)
            .firstElement()
            .subscribe(enabled -> {
                if (!AdUtils.isNotNull(context))
                    return;

                // This AdConfig is the library's, not the app's helper class. With ads off, the
                // notification is cancelled even when the user enabled it.
                if (enabled && AdConfig.get(context).isAdsEnabled()) {
                    try {
                        showNotification(context);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    cancelNotification(context);
                }

            });
    }
}
