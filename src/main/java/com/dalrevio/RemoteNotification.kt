package com.dalrevio

import android.app.Application
import androidx.annotation.DrawableRes
import com.dalrevio.notification.NotificationHelper
import com.dalrevio.prefs.NotificationPrefs

class RemoteNotification(private val app: Application) {

    private val prefs = NotificationPrefs(app.applicationContext)
    private var largeIcon = 0
    private var smallIcon = 0

    /**
     * Sets the notification alarm, only on the first call
     */
    fun show(){
        // Once the flag is true, the alarm is not scheduled again from here; the boot handler sets
        // it back to false.
        if (prefs.isAppOpenedFirstTime()) {
            return
        } else {
            prefs.setAppOpenedFirstTime(true)
            // Icons must be set before show(), because their values are put into the alarm intent
            // at this point.
            NotificationHelper(app.applicationContext, smallIcon, largeIcon).scheduleAlarm()
        }
    }

    /**
     * drawable resource id of the small icon in the notification
     */
    fun setSmallIcon(@DrawableRes smallIcon: Int): RemoteNotification= apply {
        this.smallIcon = smallIcon
    }
    /**
     * drawable resource id of the large icon in the notification
     */
    fun setLargeIcon(@DrawableRes largeIcon: Int): RemoteNotification= apply {
        this.largeIcon = largeIcon
    }
}
