package com.github.zaltetor.admost

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.github.lanvotor.fullscreen.FullScreenAdManager

/**
 * Helper class to manage and monitor the lifecycle of activities in the application
 * and handle the display of Admost app open ads.
 *
 */
class ZaltetorAdmostOpenAdsHelper(application: Application, private val classFilter: ActivityClassFilter) :
    Application.ActivityLifecycleCallbacks,LifecycleObserver {
    /**
     * Interface to filter activities that should show the app open ads.
     */
    interface ActivityClassFilter {
        /**
         * Determines if the given activity is allowed to show the app open ads.
         *
         * @param clazz The class of the activity to check.
         * @return `true` if the activity is allowed, `false` otherwise.
         */
        fun isAllowed(clazz: Class<Activity>): Boolean
    }
    private var currentActivity: Activity? = null
    private var openAds: FullScreenAdManager? = null
    private var showOpenAd = true
    /**
     * Entries ending in "." match whole package prefixes, while the last entry names one activity;
     * the match is a substring test on the class name.
     */
    private val adActivityNames = hashSetOf(
        "com.facebook.ads.",
        "com.google.android.gms.ads.",
        "com.unity3d.services.ads.",
        "admost.adserver.core.AdMostInterstitialAdActivity"
    )
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
    /**
     * This runs when the whole process returns to the foreground, not on each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        currentActivity?.let {
            // Activities rejected by the filter never show the open ad.
            if (!classFilter.isAllowed(it.javaClass)) return
            // show open ad
            Log.d("ZALTETOR_", "onStart: showOpenAd:$showOpenAd")
            // The flag is false when a full-screen ad activity from the list was the last one
            // paused, so returning from that ad does not stack an open ad on top of it.
            if (!showOpenAd) {
                Log.d("ZALTETOR_", "onStart: inters is open")
                return
            }
            // Nothing is shown until setOpenAdBuilder has been called.
            if (openAds == null) return
            // Set the activity as the launcher activity for the AdMost instance
            AdMost.getInstance().setLauncherActivity(it)
            // display AdOpen
            openAds!!.display()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val activityClassName = activity.javaClass.name
        for (filter in adActivityNames) {
            if (activityClassName.contains(filter)) {
                // Once set, the flag stays false until the next activity resumes.
                showOpenAd = false
            }
        }
    }
    override fun onActivityResumed(activity: Activity) {
        // Any resumed activity clears the flag, including the ad activity itself.
        showOpenAd = true
        currentActivity = activity
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // The activity is also set on start, because the process ON_START can arrive before that
        // activity's resume.
        currentActivity = activity
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Set the app open ads builder and build the ads manager.
     *
     * @param builder The app open ads builder instance.
     */
    fun setOpenAdBuilder(builder: InterstitialAdWrapper.InterstitialAdBuilder) {
        this.openAds = builder.build()
    }
}
