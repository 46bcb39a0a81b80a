/*
 * Process-wide singleton that answers ad settings through typed lookups over Firebase Remote
 * Config and a persisted global ads switch. Each getter reads the remote value. In debuggable
 * builds, or when the value source is static, it prefers the defaults map registered by
 * RemoteConfigManager.fetchConfig, and falls back to the remote result when that map or key is
 * absent. The global switch is read from SharedPreferences once at construction and written back
 * only when it changes.
 */
package com.github.lanvotor.ads

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.github.lanvotor.utils.AdUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig

class AdConfig private constructor(context: Context) {

    private val logTag = "ZALTETOR_"
    /**
     * Captured from whichever context first created the singleton.
     */
    private val debugMode = AdUtils.isDebuggable(context)
    private val prefs: SharedPreferences =
        context.getSharedPreferences("premium_ads_enabled", Context.MODE_PRIVATE)

    /**
     * A missing stored value means ads are on, so a first run shows ads.
     */
    private var adsEnabled: Boolean = prefs.getBoolean("ads_enabled", true)


    // In debug mode, or when no remote/default value exists, the locally registered defaults win
    fun isEnabled(key: String): Boolean {
        val remoteResult = Firebase.remoteConfig.getBoolean(key)
        val isStaticValue = getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(logTag, "$key : $remoteResult")
        if (debugMode || isStaticValue)
            return (RemoteConfigManager.getDefaults()?.get(key) as Boolean?) ?: remoteResult

        return remoteResult
    }

    fun getInt(key: String): Int {
        val remoteResult = Firebase.remoteConfig.getLong(key).toInt()
        val isStaticValue = getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(logTag, "$key : $remoteResult")

        if (debugMode || isStaticValue)
            // The defaults entry for this key must be an Int; an entry of another type makes the
            // cast throw.
            return (RemoteConfigManager.getDefaults()?.get(key) as Int?) ?: remoteResult

        return remoteResult
    }

    fun getString(key: String): String {
        val remoteResult = Firebase.remoteConfig.getString(key)
        val isStaticValue = getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(logTag, "$key : $remoteResult")

        if (debugMode || isStaticValue)
            // Same precedence as isEnabled: with no defaults map or no entry for the key, the
            // remote string is returned.
            return (RemoteConfigManager.getDefaults()?.get(key) as String?) ?: remoteResult

        return remoteResult
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = Firebase.remoteConfig.getValue(key)

    val isAdsEnabled: Boolean
        get() = adsEnabled

    fun setAdsEnabled(enabled: Boolean) {
        // Setting the current value again skips the write; apply persists asynchronously, while
        // the in-memory flag changes immediately.
        if (adsEnabled != enabled) {
            prefs.edit().putBoolean("ads_enabled", enabled).apply()
            adsEnabled = enabled
        }
    }

    /**
     * Double-checked locking: the volatile read avoids locking once the instance exists. Only the
     * first context is used, and later calls ignore their argument.
     */
    companion object AdConfigFactory {
        @Volatile
        private var instance: AdConfig? = null

        @JvmStatic
        fun get(context: Context): AdConfig {
            return instance ?: synchronized(this) {
                instance ?: AdConfig(context).also { instance = it }
            }
        }
    }
}
