/*
 * Builds and schedules a recurring reminder notification. Constructing the helper registers a
 * high-importance channel on API 26 and later. scheduleAlarm sets a one-shot alarm notif_days
 * ahead that broadcasts to AlarmReceiver with both icon ids. showNotification posts the
 * notification unless the premium flag is set, then schedules the next alarm, so each delivery
 * starts the next wait. Title and text are read from AdConfig each time a notification is built.
 */
package com.dalrevio.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.github.lanvotor.ads.AdConfig
import com.dalrevio.prefs.NotificationPrefs
import com.dalrevio.remote.AlarmReceiver
import java.util.Date
import java.util.concurrent.TimeUnit

internal class NotificationHelper(private val context: Context, private val smallIcon: Int, private val largeIcon: Int) {

    init {
        createChannel()
    }
    /**
     * The fixed request code and action make repeated calls match one PendingIntent, and
     * AlarmManager replaces an alarm set with an equal PendingIntent instead of adding another.
     */
    private fun createAlarmIntent(): PendingIntent {
        // AlarmReceiver shows the notification only when the action equals this exact string.
        val action = context.packageName + ".remote_notif"
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = action
        intent.putExtra("small_icon_key", smallIcon)
        intent.putExtra("large_icon_key", largeIcon)
        return PendingIntent.getBroadcast(
            context,
            1555,
            intent,
            PendingIntent.FLAG_IMMUTABLE)
    }
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the id passed to NotificationCompat.Builder in
            // buildNotification, or the notification has no channel on API 26 and later.
            val channel = NotificationChannel("Notification Service", "Remote Service", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Notify user from remote service"
            }
            // Register the channel with the system
            val notificationManager: NotificationManager = context .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            Log.d("RemoteNotification_", "createChannel: channel created")
        } // not needed under api 26
    }
    private fun buildNotification(): Notification {
        val pendingIntent = createContentIntent()
        val title = AdConfig.get(context).getString("notif_title")
        val message = AdConfig.get(context).getString("notif_desc")
        // decodeResource yields null when the id can't be decoded to a bitmap, as with the
        // receiver's fallback of 0; the check below then leaves the large icon unset.
        val bitmap = BitmapFactory.decodeResource(context.resources, largeIcon)
        val builder = NotificationCompat.Builder(context, "Notification Service")
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        if (bitmap != null){
            builder.setLargeIcon(bitmap)
        }
        Log.d("RemoteNotification_", "createNotification: notification created!: $title / $message")
        return builder.build()
    }
    private fun createContentIntent(): PendingIntent {
        val packageManager: PackageManager = context.packageManager
        var launchIntent: Intent? = packageManager.getLaunchIntentForPackage(context.applicationContext.packageName)
        if (launchIntent != null) {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // makes the tap open a fresh task; byClickKey marks the launch as a notification tap.
            launchIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            launchIntent.putExtra("byClickKey", true)
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a rebuilt intent overwrites the extras of a
        // matching earlier PendingIntent.
        return PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
    /**
     * The alarm is set again whether or not the user is premium, so premium users stay in the
     * cycle without seeing notifications.
     */
    fun showNotification(){
        val notification = buildNotification()
        val prefs = NotificationPrefs.Factory.create(context)
        // Notification id 0 is fixed, so a new reminder replaces one still showing.
        val notificationManager = NotificationManagerCompat.from(context)
        // check premium:
        if (!prefs.isPremium()){
            // user is not premium
            // notify user
            notificationManager.notify(0, notification)
            Log.d("RemoteNotification_", "alertAndSetNotification: notified user")
        }
        // set it for the next interval
        scheduleAlarm()
    }
    fun scheduleAlarm(){
        val days = AdConfig.get(context).getInt("notif_days")
        // For example, notif_days 3 gives 3 × 86,400,000 = 259,200,000 ms from now; 0 puts the
        // trigger at the current time, so the alarm fires right away.
        val delayMillis: Long = TimeUnit.DAYS.toMillis(days.toLong())
        val triggerAtMillis = System.currentTimeMillis() + delayMillis
        val pendingIntent = createAlarmIntent()
        // On API 19 and later set is inexact, so delivery may come after triggerAtMillis; if no
        // AlarmManager is returned, no alarm is set.
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        manager?.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        Log.d("RemoteNotification_", "setNotification: ALARM HAS BEEN SET! alarm date & time: ${Date(triggerAtMillis)}")
    }
}
