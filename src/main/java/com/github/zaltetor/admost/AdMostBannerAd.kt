package com.github.zaltetor.admost

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.github.zaltetor.admost.init.AdMostIds
import com.github.zaltetor.admost.init.AdMostInitializer
import com.github.lanvotor.banner.BannerAd
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.LogUtils

/**
 * Implementation of a banner advertisement using the AdMost platform.
 * This ad provides banner display functionality, initializes with a unique app id and ad unit id.
 */
class AdMostBannerAd private constructor(
    activity: Activity,
    enableKey: String?,
    private val appId: String?,
    private val idKey: String?,
    private val tag: String?,
    container: LinearLayout?,
    showBorder: Boolean,
    clickCallback: ClickListener?,
    revenueListener: RevenueListener?
) : BannerAd(activity, enableKey, container, clickCallback, showBorder, revenueListener) {
    private var adMostView: AdMostView? = null

    init {
        // The SDK is initialized with the resolved app id before any render or load runs.
        AdMostInitializer.initialize(activity, resolveAppId())
    }

    protected fun getAdUnitId(): String {
        // The configured id is passed together with the default from AdMostIds; getAdId decides
        // which one is used.
        return getAdId(idKey, AdMostIds.banner(), logTag)
    }
    protected override fun render() {
        adMostView = AdMostView(
            activity, getAdUnitId(),
            object : AdMostViewListener {
                override fun onReady(network: String?, ecpm: Int, view: View) {
                    // AdMost may report a null network name, so "unknown" stands in for it.
                    onLoaded(network ?: "unknown", ecpm)
                    adView = view
                }

                override fun onFail(errorCode: Int) {
                    onError("error code : $errorCode")
                }

                override fun onClick(network: String) {
                    onAdClicked()
                }
            }, null)
        // An empty tag is only logged as an error; loading still goes ahead with it.
        if (tag == "") {
            LogUtils.error(AdUtils.AdError.MISSING_TAG.message, logTag)
        }
        adMostView?.load(tag)
    }

    /**
     * Builder class for creating instances of [AdMostBannerAd].
     */
    class AdMostBannerBuilder(activity: Activity) :
        BannerAd.BannerBuilder<AdMostBannerBuilder>(activity) {
        /**
         * The tag starts empty rather than null, so a builder without withTag leads to the
         * missing-tag log in render.
         */
        private var tag: String? = ""

        private var appId: String? = null
        private var idKey: String? = null
        private var revenueListener: RevenueListener? = null

        /**
         * Sets the AdMost IDs for the banner ad.
         * @param enableKey The key to enable ads.
         * @param appId The unique identifier for the app.
         * @param idKey The unique identifier for the banner ad unit.
         */

        fun withKeys(enableKey: String, appId: String, idKey: String): AdMostBannerBuilder {
            this.enableKey = enableKey
            this.idKey = idKey
            this.appId = appId
            return this
        }

        /**
         * Sets the AdMost tag for the banner ad.
         * @param tag The tag passed to the AdMost view when loading.
         */

        fun withTag(tag: String): AdMostBannerBuilder {
            this.tag = tag
            return this
        }


        /**
         * Builds an instance of [AdMostBannerAd].
         * @return The built instance of [AdMostBannerAd].
         */

        fun build(): BannerAd {
            // Null keys and ids are turned into empty strings before construction.
            val bannerAd =
                AdMostBannerAd(
                    activity,
                    enableKey ?: "",
                    appId ?: "",
                    idKey ?: "",
                    tag,
                    container,
                    showBorder,
                    clickListener,
                    revenueListener
                )
            // Loading starts at once, so the returned banner may already be loading or filled.
            bannerAd.load()
            return bannerAd
        }
    }

    private fun resolveAppId(): String? {
        return getAdId(appId, AdMostIds.app(), logTag)
    }
}
