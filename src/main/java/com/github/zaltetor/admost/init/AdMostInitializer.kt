package com.github.zaltetor.admost.init

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import android.app.Activity
import com.github.zaltetor.admost.consent.ConsentTracker

/**
 * Initialises AdMost once per process, with the consent stored by ConsentTracker; later calls do
 * nothing.
 */
object AdMostInitializer {

    @JvmStatic
    fun initialize(activity: Activity, appId: String?) {
        // Once init has completed, later calls return here.
        if (AdMost.getInstance().isInitCompleted) return
        // Consent is on only for the exact string "true"; no stored choice gives false.
        val consent = ConsentTracker.obtain(activity)?.personalization == "true"
        AdMost.getInstance().init(AdMostConfiguration.Builder(activity, appId).setUserConsent(consent).build())
    }
}
