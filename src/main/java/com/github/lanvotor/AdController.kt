/*
 * Base for ad classes: it binds a controller to one activity, reads enable flags and unit ids
 * through the shared AdConfig, and builds placeholder layouts sized per ad format. Construction
 * registers one lifecycle callback with the application. Resume and pause of any activity are
 * forwarded to the subclass hooks, but destroy is forwarded only for an activity of the current
 * activity's class, after which the callback unregisters itself. Reassigning activity moves the
 * callback only when the new activity's class differs. In debuggable builds, construction throws
 * unless the override resource reads "true", and getAdId always returns the test id.
 */
package com.github.lanvotor

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.lanvotor.ads.AdConfig
import com.github.lanvotor.format.AdFormat
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.LogUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.math.roundToInt

abstract class AdController(activity: Activity) {

    /**
     * Captured once from the constructing activity and never refreshed; it decides both the
     * resource check in init and which id getAdId returns.
     */
    private val testMode: Boolean = AdUtils.isDebuggable(activity)
    protected val logPrefix: String = "ZALTETOR_"
    protected val adConfig: AdConfig = AdConfig.get(activity)

    protected var activity: Activity = activity
        set(act) {
            // A new instance of the same class is ignored, so field keeps the previous instance
            // and the callback stays registered exactly once.
            if (AdUtils.isSameActivityClass(field, act)) return
            // Unregistering before re-registering prevents the same callback being registered
            // twice, which would deliver each lifecycle event twice.
            field.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            field = act
            act.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

    /**
     * The init block below registers this object, so it relies on this initializer running first;
     * property initializers and init blocks run in declaration order.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(currentActivity: Activity) {
                // Only destroy is filtered by class; the pause and resume hooks receive events
                // from every activity in the application.
                if (AdUtils.isSameActivityClass(this@AdController.activity, currentActivity)) {
                    this@AdController.activity.application.unregisterActivityLifecycleCallbacks(this)
                    onDestroyed(currentActivity)
                }
            }

            override fun onActivityPaused(currentActivity: Activity) {
                onPaused(currentActivity)
            }

            override fun onActivityResumed(currentActivity: Activity) {
                onResumed(currentActivity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}
        }

    init {
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Test mode requires the override module, which sets abc_overrided to "true"
        if (testMode && activity.getString(R.string.abc_overrided) != "true")
            throw IllegalAccessError("Where is the override-xx module?")
    }

    protected open fun onResumed(currentActivity: Activity) {}

    protected open fun onPaused(currentActivity: Activity) {}

    protected open fun onDestroyed(currentActivity: Activity) {}

    /**
     * A null key is logged as an error and treated as enabled. Otherwise both the per-key flag and
     * the global switch must be true; for example, a key flag of true with setAdsEnabled(false)
     * yields false.
     */
    protected fun isEnabled(key: String?, logPrefix: String): Boolean {
        if (key == null) {
            LogUtils.error(AdUtils.AdError.NULL_ENABLE_KEY.message, logPrefix)
            return true
        }
        // The infix and does not short-circuit, so adConfig.isEnabled(key) is evaluated and logged
        // even when ads are globally off.
        val flag = adConfig.isEnabled(key) and adConfig.isAdsEnabled
        LogUtils.debug("enabled $flag", logPrefix)
        return flag
    }

    protected fun getAdId(key: String?, testId: String, logPrefix: String): String {
        if (key == null) {
            LogUtils.error(AdUtils.AdError.NULL_ID_KEY.message, logPrefix)
            return testId
        }
        // The remote id is read, and logged by AdConfig, in test mode too, although it is then
        // discarded.
        val remoteId = adConfig.getString(key)
        val id = if (testMode) testId else remoteId
        // The check compares values, so a remote id equal to testId is also reported as a test id.
        LogUtils.debug(if (id == testId) "loaded ad with test Id!" else "loaded ad with real id !", logPrefix)
        return id
    }

    /**
     * True only for a value activated from a fetch, not for a default or static value; AdView.load
     * uses this to decide whether a disabled flag hides the ad.
     */
    protected fun isRemoteSource(enableKey: String): Boolean =
        adConfig.getValue(enableKey).source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE

    protected fun createPlaceholder(adType: AdFormat): LinearLayout =
        LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.byleab_placeholder_solid_color
                )
            )
            gravity = Gravity.CENTER
            // Full width; the height comes from getAdHeight in dp and is converted to pixels for
            // this activity.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AdUtils.dpToPx(activity, getAdHeight(adType))
            )
            removeAllViews()
        }

    /**
     * Heights are in dp. For NATIVE_XL the third uses integer division, so an 800 dp screen gives
     * 800 / 3 = 266, plus 4 = 270 dp.
     */
    private fun getAdHeight(adType: AdFormat): Float =
        when (adType) {
            AdFormat.BANNER -> 54f
            AdFormat.NATIVE_BANNER -> 85f
            AdFormat.NATIVE_LARGE -> 184f
            AdFormat.NATIVE_XL -> (getScreenHeightDp() / 3 + 4).toFloat()
        }

    private fun getScreenHeightDp(): Int {
        // System resources report the whole display rather than the activity window; 2400 px at
        // density 3.0 rounds to 800 dp.
        val displayMetrics = Resources.getSystem().displayMetrics
        return (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
    }

}
