/*
 * Presents an AdMost interstitial, built from the rewarded placement id, through the TimeoutAd
 * contract. The builder collects keys, a tag and an optional timeout supplier, construction
 * initializes AdMost, and build() starts loading under that timeout through prepare(). load()
 * creates the AdMostInterstitial and attaches one shared listener that forwards ready, shown,
 * clicked, fail and dismiss events to TimeoutAd. showAd() then shows under the caller's tag or the
 * default tag once the enable check passes.
 */
package com.github.zaltetor.admost

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import androidx.core.util.Supplier
import com.github.zaltetor.admost.init.AdMostInitializer
import com.github.zaltetor.admost.init.AdMostIds as DefaultAdIds
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.LoadListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.timeout.TimeoutAd
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.LogUtils

class RewardedInterstitialAdWrapper private constructor(
    activity: Activity,
    private var enableKey: String,
    appId: String,
    private var idKey: String,
    private var defaultTag: String,
    private var timeout: Supplier<Long>,
    clickListener: ClickListener?,
    loadListener: LoadListener?,
    revenueListener: RevenueListener?
) :
    TimeoutAd(activity, enableKey, timeout, loadListener, clickListener, revenueListener) {

    /**
     * Null until load() runs, and each load() replaces it; showAd() reaches it only through safe
     * calls.
     */
    private var interstitial: AdMostInterstitial? = null
    private var appId: String

    private var adMostListener = object:
        AdMostAdListener {
        override fun onStatusChanged(status: Int) {
        }

        override fun onReady(network: String, ecpm: Int) {
            onAdLoaded(network, ecpm)
        }

        override fun onShown(network: String?) {
            onAdShown()
        }

        override fun onClicked(network: String?) {
            onAdClicked()
        }

        override fun onFail(errorCode: Int) {
            onAdError(errorCode.toString())
        }

        override fun onDismiss(network: String?) {
            onAdDismissed()
        }

        override fun onComplete(network: String?) {
            fail(network)
        }
    }

    init {
        this.appId = appId
        AdMostInitializer.initialize(activity, appId)
    }

    override fun showAd(tag: String?) {
        if (tag != null && tag.isNotEmpty()) {
            LogUtils.info("tag : $tag")
        }

        if (defaultTag.isNotEmpty()) {
            LogUtils.info("default tag : $defaultTag")
        }

        // Example: defaultTag "" with tag null triggers the report, but tag "" does not, and
        // because it is non-null it is then used for show().
        if (defaultTag == "" && tag == null) {
            LogUtils.report(AdUtils.AdError.MISSING_TAG.message)
        }

        // A non-null tag takes priority while an interstitial exists; otherwise defaultTag is
        // used, and with no interstitial yet nothing is shown.
        if(isEnabled()) {
            var isShow = false

            if (tag != null && interstitial != null) {
                isShow = true
                interstitial?.show(tag)
            }

            if(!isShow) {
                interstitial?.show(defaultTag)
            }
        }
    }

    override fun isEnabled() = isEnabled(enableKey, intersTag)

    override fun load() {
        // The rewarded id is loaded through AdMostInterstitial, and the same listener instance is
        // attached on every reload.
        interstitial = AdMostInterstitial(activity, getRewardedId(), adMostListener)
        interstitial?.refreshAd(false)
    }

    protected fun getRewardedId() = getAdId(idKey, DefaultAdIds.rewardedId(), intersTag)

    private fun prepare(): TimeoutAd {
        // startLoading is TimeoutAd's entry point, so the load is wrapped in the configured timeout.
        startLoading()
        return this
    }

    class RewardedInterstitialAdBuilder(private val activity: Activity) {

        private var enableKey: String? = null
        private var appId: String? = null
        private var idKey: String? = null
        private var tag: String? = null

        /**
         * Stays at a fixed 15000 ms unless setTimeout() supplies another; the supplier itself, not
         * a number, is handed to TimeoutAd.
         */
        private var timeout: Supplier<Long> = Supplier { 15000L }
        /**
         * This builder has no setters for the listeners, so all three stay null in every wrapper
         * it builds.
         */
        private var clickListener: ClickListener? = null
        private var loadListener: LoadListener? = null
        private var revenueListener: RevenueListener? = null

        fun setKeys(enableKey: String, appId: String, idKey: String): RewardedInterstitialAdBuilder {
            this.enableKey = enableKey
            this.appId = appId
            this.idKey = idKey
            return this
        }

        fun setTag(tag: String): RewardedInterstitialAdBuilder {
            this.tag = tag
            return this
        }

        fun setTimeout(timeout: Supplier<Long>): RewardedInterstitialAdBuilder {
            this.timeout = timeout
            return this
        }

        /**
         * Empty strings replace any unset key or tag, and prepare() starts loading before the
         * wrapper is returned.
         */
        fun build(): TimeoutAd {
            return RewardedInterstitialAdWrapper(
                activity, enableKey ?: "", appId ?: "", idKey ?: "", tag ?: "", timeout, clickListener, loadListener, revenueListener
            ).prepare()
        }
    }
}
