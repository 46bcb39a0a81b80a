package com.github.lanvotor.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.fragment.app.Fragment
import com.github.lanvotor.ads.AdConfig
import java.util.concurrent.TimeUnit

/**
 * Utility class for ad-related functions used to simplify and reuse common tasks across ads.
 */
object AdUtils {

    /**
     * Shared state in a singleton: each pickTimeout call with a non-null context overwrites it.
     */
    private var shouldRefresh = false

    /**
     * Checks if an Activity is valid and alive (not destroyed).
     * Suppresses the lint warning since this custom utility function provides
     * additional checks to support the isDestroyed() method.
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        // isDestroyed is only available from API 17, so older devices can only be checked for
        // null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity != null && !activity.isDestroyed
        } else {
            activity != null
        }
    }


    /**
     * Checks if a Fragment is alive (still attached to its parent).
     * A Fragment is considered alive if it's not null and not in the process of
     * being removed from its parent.
     *
     * @param fragment The Fragment to check for alive status.
     * @return true if the Fragment is valid and attached, false otherwise.
     *
     * Example:
     * ```
     * if (isFragmentAttached(myFragment)) {
     *     // Safe to access fragment's views and context
     * }
     * ```
     */
    @JvmStatic
    fun isFragmentAttached(fragment: Fragment?): Boolean {
        return fragment != null && !fragment.isRemoving
    }

    /**
     * Checks if the application is marked as debuggable in its manifest.
     *
     * @param context Context used to access the application info.
     * @return `true` if the debuggable flag is set, `false` otherwise.
     */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        return isDebugEnabled(context, null)
    }


    /**
     * Compares two activities to check if they are of the same class.
     */
    fun isSameActivityClass(firstActivity: Activity, secondActivity: Activity): Boolean {
        return firstActivity.javaClass == secondActivity.javaClass
    }

    /**
     * Determines the timeout value based on a given update date and booleans.
     */
    fun pickTimeout(context: Context?, lastUpdatedMillis: Long, defaultTimeout: Long, extendedTimeout: Long): Long {
        // Without a context the remote flag can't be read, so the short timeout is used.
        if (context == null) return defaultTimeout

        // Updates older than three days force the extended timeout, e.g. a timestamp four days old
        // gives true.
        shouldRefresh = isOlderThanDays(3, lastUpdatedMillis)

        val isAppUpdated = AdConfig.get(context).isEnabled("app_updated")
        // Either condition alone is enough to pick the longer value.
        return if (isAppUpdated || shouldRefresh) extendedTimeout else defaultTimeout
    }


    /**
     * Retrieves the timeout value based on app refresh status and last updated date.
     */
    fun getTimeout(context: Context?, lastUpdatedMillis: Long) =
        pickTimeout(context, lastUpdatedMillis, 10_000L, 60_000L)


    /**
     * Checks if a certain number of days have passed since a given date.
     */
    fun isOlderThanDays(days: Long, thresholdTimestamp: Long): Boolean {
        // Strictly greater: exactly three days elapsed is not yet older. A future timestamp gives
        // a negative difference and false.
        return System.currentTimeMillis() - thresholdTimestamp > TimeUnit.DAYS.toMillis(days)
    }

    /**
     * Determines whether debug mode is enabled, using an optional override or the manifest's debug flag.
     *
     * @param context Application context to access manifest flags.
     * @param enabledOverride Optional boolean to override the default/manifest debug status.
     * @return `true` if debug mode should be enabled, `false` otherwise.
     */
    fun isDebugEnabled(context: Context, enabledOverride: Boolean?): Boolean {
        // A non-null override wins even when it is false; only null falls back to the manifest
        // flag.
        return enabledOverride
            ?: ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * This method converts density independent pixels to device specific pixels.
     * Useful to set margin or padding of layout programmatically.
     */
    fun dpToPx(activity: Activity, dp: Float) = (dp * activity.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Enum to define constants for ad-related error messages.
     */
    enum class AdError(val message: String) {
        // The message strings are used as log or error text, so changing them changes output.
        NULL_ENABLE_KEY("can not load ad ENABLE key null !!"),
        MISSING_TAG("missing tag!!"),
        TIMEOUT("timeout"),
        INIT_FAILED("init failed"),
        NULL_ID_KEY("can not load ad ID key null !!")
    }

    /**
     * Starts a new activity and finishes the current activity.
     */
    fun startActivityAndFinish(activity: Activity, intent: Intent?) {
        // A null intent leaves the current activity running instead of finishing it.
        if (intent != null) {
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Extension on a nullable receiver, so it can be called on a null Context without a safe call.
     */
    @JvmStatic
    fun Context?.isNotNull(): Boolean {
        return this != null
    }

    /**
     * Converts the raw amount an ad reports into the revenue value passed to listeners.
     */
    fun toRevenue(micros: Int) = micros / 1000.0 / 100.0
}
