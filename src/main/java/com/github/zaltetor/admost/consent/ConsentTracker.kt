/*
 * Persists a personalization consent choice as a string in private preferences: "true", "false",
 * or empty when the choice is null. A process-wide instance lives in the companion; obtain creates
 * it on first use from the given context, and setInstance can replace or clear it. Reads go
 * through prefs, and writes go through a single editor created once.
 */
package com.github.zaltetor.admost.consent

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("CommitPrefEdits")
class ConsentTracker(context: Context) {

    private val prefsName = "zaltetor_consent_tracker"
    private val personalizationKey = "zaltetor_personalization"
    private val editor: SharedPreferences.Editor =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    val personalization: String?
        get() = prefs.getString(personalizationKey, "")

    fun setPersonalization(personalized: Boolean?) {
        val value = if (personalized != null) personalized.toString() else ""
        editor.putString(personalizationKey, value)
        // apply writes to disk asynchronously; the new value is readable through prefs
        // immediately.
        editor.apply()
    }

    companion object ConsentTrackerHolder {
        @SuppressLint("StaticFieldLeak")
        private var instance: ConsentTracker? = null

        fun getInstance(): ConsentTracker? = instance

        fun obtain(context: Context): ConsentTracker? {
            if (getInstance() == null) {
                setInstance(ConsentTracker(context))
            }
            return getInstance()
        }

        fun setInstance(tracker: ConsentTracker?) {
            instance = tracker
        }
    }
}
