package com.torbero

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener

/**
 * Manages event tracking for revenue thresholds using Adjust SDK.
 */
class AdjustTracker {
    /**
     * Handles revenue-based event tracking for the `AdjustTracker`.
     */
    companion object RevenueEventTracker {
        /**
         * Tracks the event of every entry whose key is below the given threshold.
         * @param threshold The value compared against the keys of [revenueMap].
         * @param revenue The actual revenue amount for the current event.
         * @param revenueMap A map of thresholds to Adjust event tokens.
         */
        fun trackRevenueAboveThreshold(threshold: Int, revenue: Double, revenueMap: Map<Int, String>) {
            // The method name says "above", but an entry is tracked only when its key is strictly
            // below the threshold, so equal keys are skipped. Example: threshold 10 with keys 5,
            // 10 and 20 tracks only key 5's token.
            revenueMap.forEach { (eventKey, eventToken) ->
                if (threshold > eventKey) {
                    // Each qualifying entry fires its own event carrying the full revenue, so one
                    // call can report the same revenue several times.
                    trackEvent(eventToken, revenue)
                }
            }
        }

        /**
         * Tracks an Adjust event with optional revenue data.
         * @param eventToken The token associated with the event.
         * @param revenue The revenue amount to be associated with the event.
         */
        fun trackEvent(eventToken: String, revenue: Double?) {
            val event = AdjustEvent(eventToken)
            // A null revenue sends a plain event; any non-null amount is always reported in USD.
            revenue?.let { event.setRevenue(it, "USD") }
            Adjust.trackEvent(event)
        }
    }

    /**
     * A builder class to configure and initialize the Adjust SDK.
     * @param app The application instance used to initialize Adjust.
     */
    class AdjustConfigBuilder(private val app: Application) {
        private var appToken: String? = null
        /**
         * These stay 0 until configure runs, and start passes them to setAppSecret as they are.
         */
        private var secretId: Long = 0
        private var info1: Long = 0
        private var info2: Long = 0
        private var info3: Long = 0
        private var info4: Long = 0
        private val eventTokens = HashMap<Int, String>()
        private var attributionListener: OnAttributionChangedListener? = null
        private var pushToken: String? = null

        /**
         * Configures the Adjust SDK with the necessary parameters.
         * @param appToken The app's Adjust token.
         * @param secretId The secret ID for app security.
         * @param info1 Additional security info 1.
         * @param info2 Additional security info 2.
         * @param info3 Additional security info 3.
         * @param info4 Additional security info 4.
         * @param pushToken The push notification token (optional).
         * @return An instance of `AdjustConfigBuilder` for method chaining.
         */
        fun configure(
            appToken: String,
            secretId: Long,
            info1: Long,
            info2: Long,
            info3: Long,
            info4: Long,
            pushToken: String?
        ): AdjustConfigBuilder {
            this.appToken = appToken
            this.secretId = secretId
            this.info1 = info1
            this.info2 = info2
            this.info3 = info3
            this.info4 = info4
            this.pushToken = pushToken
            return this
        }
        /**
         * Sets an attribution change listener.
         */
        fun setAttributionListener(listener: OnAttributionChangedListener?): AdjustConfigBuilder {
            this.attributionListener = listener
            return this
        }
        /**
         * Starts the Adjust SDK with the configured parameters.
         */
        fun start() {
            // Builds marked debuggable report to the sandbox environment, so test traffic stays
            // out of production data.
            val isDebug = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            val environment = if (isDebug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION

            val config = AdjustConfig(app, appToken, environment).apply {
                // Verbose logging is set for both environments, not only for debug builds.
                setLogLevel(LogLevel.VERBOSE)
                setAppSecret(this@AdjustConfigBuilder.secretId, info1, info2, info3, info4)
                setOnAttributionChangedListener(attributionListener)
            }
            // Adjust.onCreate must run before the lifecycle callbacks are registered, because
            // those callbacks call onResume and onPause.
            Adjust.onCreate(config)
            // Activities resumed before this registration get no onResume call until their next
            // resume.
            app.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
            // A null push token is passed straight through when none was configured.
            Adjust.setPushToken(pushToken, app.applicationContext)
        }

        /**
         * Handles Activity lifecycle events for Adjust session tracking.
         */
        private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
            /**
             * Only resume and pause matter for Adjust session tracking; the other callbacks are
             * deliberately empty.
             */
            override fun onActivityResumed(activity: Activity) = Adjust.onResume()
            override fun onActivityPaused(activity: Activity) = Adjust.onPause()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
    }
}
