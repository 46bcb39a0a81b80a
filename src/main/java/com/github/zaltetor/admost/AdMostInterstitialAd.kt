/*
 * Wraps an AdMost interstitial in the FullScreenAdManager contract. The builder collects keys,
 * tag, timeout and listeners, turns any missing value into an empty string, constructs the ad and
 * calls loadWithTimeout before returning it. Construction initializes AdMost with the app id and
 * creates one listener that forwards SDK events into the base-class callbacks. load builds a fresh
 * AdMostInterstitial around that listener and requests an ad. showAd prefers a tag passed to the
 * call over the builder's default tag, and returns without showing when isEnabled is false.
 */
package com.github.zaltetor.admost

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import androidx.core.util.Supplier
import com.github.zaltetor.admost.init.AdMostIds
import com.github.zaltetor.admost.init.AdMostInitializer
import com.github.lanvotor.fullscreen.FullScreenAdManager
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.LoadListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.LogUtils

/**
 * AdMost interstitial implementation of FullScreenAdManager.
 * Handles the loading, showing, and callback of AdMostInterstitial.
 */
class AdMostInterstitialAd private constructor(
    activity: Activity,
    private val enableKey: String,
    private val appId: String,
    private val idKey: String,
    private val tag: String,
    private val timeout: Supplier<Long>,
    clickListener: ClickListener?,
    loadListener: LoadListener?,
    revenueListener: RevenueListener?
) : FullScreenAdManager(
    activity, enableKey, timeout, loadListener, clickListener, revenueListener
) {
    /**
     * Created once in init and reused by every load, so each new AdMostInterstitial reports to the
     * same base-class callbacks.
     */
    private val adMostAdListener: AdMostAdListener

    private var interstitial: AdMostInterstitial? = null

    init {
        // Receives appId exactly as the builder passed it, so it is an empty string when withKeys
        // was never called.
        AdMostInitializer.initialize(activity, appId)
        adMostAdListener = object : AdMostAdListener {
            override fun onReady(network: String, ecpm: Int) {
                onAdLoaded(network, ecpm)
            }

            override fun onShown(network: String) {
                onAdShown()
            }

            override fun onFail(errorCode: Int) {
                // The numeric SDK code is passed on as text; for example, code 3 becomes "3".
                onAdError(errorCode.toString())
            }

            override fun onDismiss(network: String) {
                onAdDismissed()
            }

            override fun onComplete(network: String) {

            }

            override fun onClicked(network: String) {
                onAdClicked()
            }

            override fun onStatusChanged(statusCode: Int) {

            }
        }
    }

    /**
     * Returns the ad unit ID.
     * @return The ad unit ID.
     */
    protected fun getAdUnitId(): String {
        // Combines the configured idKey with AdMostIds.interstitial() and logTag through the base
        // class's getAdId.
        return getAdId(idKey, AdMostIds.interstitial(), logTag)
    }

    /**
     * Load the AdMost interstitial ad.
     */
    override fun load() {
        // Each call replaces any previous interstitial reference with a new instance bound to the
        // shared listener.
        interstitial = AdMostInterstitial(
            activity,
            getAdUnitId(),
            adMostAdListener
        )
        if (interstitial != null) {
            interstitial!!.refreshAd(false)
        }
    }

    /**
     * Display the interstitial ad.
     *
     * @param tag The AdMost adTag to display inter ad.
     */
    override fun showAd(tag: String?) {
        if (tag != null && tag.isNotEmpty()) {
            LogUtils.debug("tag : $tag")
        }
        if (this.tag.isNotEmpty()) {
            LogUtils.debug("default tag : ${this.tag}")
        }

        // Logs only when the default tag is empty and no tag was passed; an empty but non-null tag
        // does not reach this log.
        if (this.tag == "" && tag == null) {
            LogUtils.info(AdUtils.AdError.MISSING_TAG.message)
        }
        var isAdShown = false
        if (isEnabled()) {
            // Example: showAd("home") shows with "home"; showAd(null) falls through to the default
            // tag; showAd("") shows with "" and skips the default.
            if (tag != null) {
                interstitial?.let {
                    it.show(tag)
                    isAdShown = true
                }
            }
            // isAdShown stays false when tag is null or when no interstitial exists yet; in the
            // latter case this second let does nothing either.
            if (!isAdShown) {
                interstitial?.let { it.show(this.tag)}
            }
        } else {
            return
        }
    }

    /**
     * Check if the interstitial ad is enabled.
     *
     * @return True if enabled. False if disabled.
     */
    override fun isEnabled(): Boolean {
        return isEnabled(enableKey, logTag)
    }

    /**
     * Builder class for configuring and creating an instance of `AdMostInterstitialAd`.
     * @param activity The activity context in which the ad will be displayed.
     */
    class AdMostInterstitialBuilder(private val activity: Activity) {
        private var enableKey: String? = null
        private var appId: String? = null
        private var tag: String? = null
        private var idKey: String? = null
        /**
         * Defaults to 15 * 1000 = 15000 milliseconds unless withTimeout replaces the supplier.
         */
        private var timeout: Supplier<Long> = Supplier { defaultTimeout() }
        private var clickListener: ClickListener? = null
        private var loadListener: LoadListener? = null
        private var revenueListener: RevenueListener? = null

        /**
         * Default timeout supplier for ad loading.
         * @return Default timeout in milliseconds.
         */
        private fun defaultTimeout(): Long {
            return (15 * 1000).toLong()
        }

        /**
         * Stores all three keys; enableKey later controls isEnabled, idKey the ad unit and appId
         * the SDK initialization.
         */
        fun withKeys(enableKey: String, appId: String, idKey: String): AdMostInterstitialBuilder {
            this.idKey = idKey
            this.appId = appId
            this.enableKey = enableKey
            return this
        }

        fun withTag(tag: String): AdMostInterstitialBuilder {
            this.tag = tag
            return this
        }

        fun withTimeout(timeout: Supplier<Long>): AdMostInterstitialBuilder {
            this.timeout = timeout
            return this
        }

        fun withLoadListener(loadListener: LoadListener?): AdMostInterstitialBuilder {
            this.loadListener = loadListener
            return this
        }

        /**
         * Sets the revenue listener handed to the base class.
         */
        fun withListener(listener: RevenueListener?): AdMostInterstitialBuilder {
            this.revenueListener = listener
            return this
        }

        fun build(): FullScreenAdManager {
            // Any key or tag left unset becomes an empty string here, so the ad's own fields are
            // never null.
            val adMostInterstitialAd = AdMostInterstitialAd(
                activity, enableKey ?: "", appId ?: "", idKey ?: "", tag ?: "",
                timeout, clickListener, loadListener, revenueListener
            )
            // Loading starts as part of build, so the caller receives an ad that has already
            // started loading.
            adMostInterstitialAd.loadWithTimeout()
            return adMostInterstitialAd
        }
    }
}
