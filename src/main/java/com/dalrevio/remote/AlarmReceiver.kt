package com.dalrevio.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.github.lanvotor.ads.AdConfig
import com.dalrevio.notification.NotificationHelper
import com.dalrevio.prefs.NotificationPrefs

// alarm receiver to start the alarm when its time
internal class AlarmReceiver : BroadcastReceiver() {

    private fun getAppIcon(context: Context): Int {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return applicationInfo.icon
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // get small and large icon passed in the alarm intent:
        val smallIcon = intent?.getIntExtra("small_icon_key", getAppIcon(context))?: getAppIcon(context)
        // A value of 0 means no large icon, and buildNotification then leaves it out.
        val largeIcon = intent?.getIntExtra("large_icon_key", 0)?: 0
        Log.d("RemoteNotification_", "onReceive: smallIcon : $smallIcon")
        // Create the notification instance to show the alert
        val notificationHelper = NotificationHelper(context, smallIcon, largeIcon)

        // check the action for the intent:
        val intentAction = intent?.action
        val predefinedAction = context.packageName + ".remote_notif"
        // ad config enabled & notif enabled in ad config
        val adConfig = AdConfig.get(context)
        // Both remote switches must be on. If either is off, no notification is shown and nothing
        // is rescheduled, because scheduleAlarm runs only inside showNotification.
        val notifEnabled = adConfig.isEnabled("notif_enabled") && adConfig.isAdsEnabled

        Log.d("RemoteNotification_", "onReceive: notification enabled : $notifEnabled")
        // premium not needed now because its being checked in the notification helper
        val prefs = NotificationPrefs(context)
        val isBootCompleted = intentAction == Intent.ACTION_BOOT_COMPLETED
        val showRightNow = (intentAction == predefinedAction) && notifEnabled
        // The system drops alarms on reboot, so the boot broadcast schedules a new one. It also
        // clears the flag, which lets show() schedule again.
        if (isBootCompleted){
            notificationHelper.scheduleAlarm()
            prefs.setAppOpenedFirstTime(false) // reset the value
        } else {
            if (showRightNow ){
                // show notification right now
                Log.d("RemoteNotification_", "onReceive: alert now!")
                notificationHelper.showNotification()
            }
        }
    }
}
