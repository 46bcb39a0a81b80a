/*
 * Initializes Firebase, stores a defaults map that AdConfig consults, and starts an asynchronous
 * fetch-and-activate whose outcome is only logged. fetchConfig also publishes the AdConfig
 * singleton to AdModuleRegistry.config, so it should run before ads read configuration. Until the
 * fetch completes, getters see defaults or previously activated values.
 */
package com.github.lanvotor.ads

import android.content.Context
import android.util.Log
import com.github.lanvotor.module.AdModuleRegistry
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigManager constructor(private val context: Context) {

    private val logTag = "ZALTETOR_"

    companion object RemoteConfigHolder {
        /**
         * Shared by all instances, null until fetchConfig runs, and replaced by each call.
         */
        private var defaults: Map<String, Any>? = null
        fun getDefaults(): Map<String, Any>? {
            return defaults
        }
    }

    fun fetchConfig(byDefaults: Map<String, Any>) {

        AdModuleRegistry.config = AdConfig.get(context)
        FirebaseApp.initializeApp(context)
        val remoteConfig = Firebase.remoteConfig
        defaults = byDefaults

        val config = remoteConfigSettings {
            // Fetches within 3600 seconds of the last one reuse cached values.
            setMinimumFetchIntervalInSeconds(3600L)
        }
        remoteConfig.setConfigSettingsAsync(config)
        remoteConfig.setDefaultsAsync(byDefaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task -> onConfigFetched(task) }
    }

    private fun onConfigFetched(task: Task<*>) {
        if (task.isSuccessful) {
            // True means newly activated values replaced the previous ones; false means nothing
            // changed.
            val updated = task.result as Boolean
            Log.d(logTag, "Config params updated: $updated")
        } else {
            Log.e(logTag, "Config params failed : ${task.exception}")
        }
    }
}
