/*
 * Adapts an AdMost interstitial to the FullScreenAdManager contract. The builder collects keys and
 * a tag, construction initializes AdMost with the app id, and build() starts a timed load at once
 * through prepare(). load() creates the AdMostInterstitial with a listener that forwards ready,
 * shown, clicked, fail and dismiss events to the manager, passing the eCPM on at ready. showAd()
 * later shows under the caller's tag or the default tag, and only when the enable check passes.
 * The interstitial field is the state shared between load() and showAd(), and it stays null until
 * load() runs.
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
import com.github.lanvotor.fullscreen.FullScreenAdManager
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.LogUtils

class InterstitialAdWrapper private constructor(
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
    FullScreenAdManager(activity, enableKey, timeout, loadListener, clickListener, revenueListener) {

    /**
     * Null until load() runs, and each load() replaces it with a fresh instance; showAd() reaches
     * it only through safe calls, so showing before any load does nothing.
     */
    private var interstitial: AdMostInterstitial? = null

    private var appId: String

    /**
     * Bridges SDK callbacks to the base manager: ready passes the network and eCPM, fail turns the
     * integer code into a string, and status and complete events are ignored.
     */
    private val adMostListener: AdMostAdListener = object: AdMostAdListener{
        override fun onStatusChanged(status: Int) {
        }

        override fun onReady(network: String, ecpm: Int) {
            onAdLoaded(network, ecpm)
        }

        override fun onShown(network: String) {
            onAdShown()
        }

        override fun onClicked(network: String) {
            onAdClicked()
        }

        override fun onFail(errorCode: Int) {
            onAdError(errorCode.toString())
        }

        override fun onDismiss(network: String) {
            onAdDismissed()
        }

        override fun onComplete(network: String) {
        }
    }


    /**
     * Runs during construction, so AdMost is initialized with the app id before prepare() triggers
     * the first load from build().
     */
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

        // Only a null tag with an empty default is reported; an empty but non-null tag such as ""
        // skips the report and is still passed to show().
        if (defaultTag == "" && tag == null) {
            LogUtils.report(AdUtils.AdError.MISSING_TAG.message)
        }

        // Example: tag "menu" with a loaded interstitial shows under "menu"; tag null shows under
        // defaultTag; while the interstitial is still null, neither call reaches the SDK.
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

    /**
     * Every call builds a new AdMostInterstitial with the id resolved at that moment and the
     * shared listener, then asks it to fetch an ad.
     */
    override fun load() {
        interstitial = AdMostInterstitial(activity, getInterstitialId(), adMostListener)
        interstitial?.refreshAd(false)
    }

    protected fun getInterstitialId() = getAdId(idKey, DefaultAdIds.interstitialId(), intersTag)

    /**
     * Called only from build(), so each built wrapper has already started its timed load by the
     * time the caller receives it.
     */
    private fun prepare(): FullScreenAdManager {
        loadWithTimeout()
        return this
    }

    class InterstitialAdBuilder(private val activity: Activity) {

        private var enableKey: String? = null
        private var appId: String? = null
        private var tag: String? = null
        private var idKey: String? = null

        /**
         * Default timeout of 15000 ms; this builder has no setter for it, and the click and load listeners
         * stay null.
         */
        private var timeout: Supplier<Long> = Supplier { 15000L }
        private var clickListener: ClickListener? = null
        private var loadListener: LoadListener? = null
        private var revenueListener: RevenueListener? = null

        fun setKeys(enableKey: String, appId: String, idKey: String): InterstitialAdBuilder {
            this.enableKey = enableKey
            this.appId = appId
            this.idKey = idKey
            return this
        }

        fun setTag(tag: String): InterstitialAdBuilder {
            this.tag = tag
            return this
        }

        fun setListener(listener: RevenueListener?): InterstitialAdBuilder {
            this.revenueListener = listener
            return this
        }

        /**
         * Missing keys and tag become empty strings, so an unconfigured builder still constructs a
         * wrapper, and an empty appId goes straight to AdMostInitializer.
         */
        fun build(): FullScreenAdManager {
            return InterstitialAdWrapper(
                activity, enableKey ?: "", appId ?: "", idKey ?: "", tag ?: "", timeout, clickListener, loadListener, revenueListener
            ).prepare()
        }
    }
}
