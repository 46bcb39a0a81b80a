/*
 * Holds two flags in a private SharedPreferences file, both false until written: whether the alarm
 * cycle was started and whether the user is premium.
 */
package com.dalrevio.prefs

import android.content.Context

class NotificationPrefs(private val context: Context) {

    private val prefName = "notif_pref_tracker"
    private val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    private val firstOpenKey = "app_opened_first_time"
    private val premiumKey = "notif_is_premium"

    fun isAppOpenedFirstTime() : Boolean {
        return prefs.getBoolean(firstOpenKey, false)
    }

    fun isPremium() : Boolean {
        return prefs.getBoolean(premiumKey, false)
    }
    /**
     * RemoteNotification.show sets this to true when it schedules, and AlarmReceiver sets it back
     * to false on boot.
     */
    fun setAppOpenedFirstTime(isFirstTimeOpeningApp: Boolean){
        prefs.edit().putBoolean(firstOpenKey, isFirstTimeOpeningApp).apply()
    }

    companion object Factory {
        fun create(context: Context) = NotificationPrefs(context)
    }
}
