/*
 * Keeps rating state in a private SharedPreferences file: the last rate, counters stored under
 * caller-chosen keys, and a user id. isThresholdReached compares the stored rate with the
 * constructor threshold, and getUserId stays empty until generateUserId has run.
 */
package com.cyrilix.tracker

import android.content.Context
import java.util.UUID

class RateTracker(context: Context, private val threshold: Float) {

    private val prefsName = "ratepref_tracker"
    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private val lastRateKey = "ratepref_last_rate"
    private val userIdKey = "ratepref_userId"

    fun getLastRate() : Float{
        return prefs.getFloat(lastRateKey, 0f)
    }
    fun getCount(key: String): Int{
        return prefs.getInt(key, 0)
    }
    fun getUserId(): String? {
        return prefs.getString(userIdKey, "")
    }

    fun isThresholdReached() : Boolean {
        return getLastRate() >= threshold
    }
    fun setLastRate(rate: Float){
        prefs.edit().putFloat(lastRateKey, rate).apply()
    }
    /**
     * Every call adds one to key_initial, and both puts go out in one editor apply. Through the
     * early calls key is reset to 1; after that it grows by one per call.
     */
    fun incrementCounter(key: String, initialLimit: Int) {
        val editor = prefs.edit()
        editor.putInt(key + "_initial", getCount(key + "_initial") +1)
        if (getCount(key + "_initial") <= initialLimit){
            editor.putInt(key , 1).apply()
        } else {
            editor.putInt(key , getCount(key) +1).apply()
        }
    }
    fun generateUserId(){
        // A random UUID is made only while no id has been stored, so repeated calls keep the first
        // id.
        val userId = if (getUserId() == "") UUID.randomUUID().toString() else getUserId()
        prefs.edit().putString(userIdKey, userId).apply()
    }

    companion object Factory {
        fun create(context: Context, threshold: Float) = RateTracker(context, threshold)
    }
}
