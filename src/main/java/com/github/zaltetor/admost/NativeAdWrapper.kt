/*
 * Wraps an AdMost native ad view in the BaseAd contract. The builder gathers keys, tag, format and
 * display options, construction initializes AdMost, and build() calls load() at once. render()
 * picks a layout for the format and binds that layout's view ids to ad fields. It then creates the
 * AdMostView with a listener that reports load, error and click events back to BaseAd, and loads
 * it under the tag. When the ad is ready, the delivered view is stored in adView.
 */
package com.github.zaltetor.admost

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.github.zaltetor.admost.init.AdMostInitializer
import com.github.zaltetor.admost.init.AdMostIds as DefaultAdIds
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.format.AdFormat
import com.github.lanvotor.view.BaseAd
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.LogUtils

class NativeAdWrapper private constructor(
    activity: Activity,
    enableKey: String,
    appId: String,
    private val idKey: String,
    adFormat: AdFormat,
    private val tag: String,
    container: LinearLayout?,
    showBorder: Boolean,
    clickListener: ClickListener?,
    revenueListener: RevenueListener?
) :
    BaseAd(activity, enableKey, container, adFormat, clickListener, showBorder, revenueListener) {

    private var admostView: AdMostView? = null

    init {
        AdMostInitializer.initialize(activity, appId)
    }

    /**
     * Maps the format to a layout: NATIVE_LARGE uses the 180 layout, NATIVE_XL the full layout,
     * and any other format uses the 85 layout.
     */
    private fun createBinder(): AdMostViewBinder {
        var layoutId = R.layout.zaltetor_admost_layout_native_85

        if(adType == AdFormat.NATIVE_LARGE) {
            layoutId = R.layout.zaltetor_admost_layout_native_180
        } else if(adType == AdFormat.NATIVE_XL) {
            layoutId = R.layout.zaltetor_admost_layout_native_full
        }

        // The same set of view ids is bound whichever of the three layouts was chosen.
        return AdMostViewBinder.Builder(layoutId)
            .iconImageId(R.id.ad_app_icon)
            .titleId(R.id.ad_headline)
            .callToActionId(R.id.ad_call_to_action)
            .textId(R.id.ad_body)
            .attributionId(R.id.ad_attribution)
            .mainImageId(R.id.ad_image)
            .backImageId(R.id.ad_back)
            .privacyIconId(R.id.ad_privacy_icon)
            .isRoundedMode(true)
            .build()
    }

    protected fun getNativeId() = getAdId(idKey, DefaultAdIds.nativeId(), logTag)

    override fun render() {
        val binder = createBinder()

        // These callbacks run after render() has returned; onReady reports the network and value
        // first and only then stores the delivered view in adView.
        admostView = AdMostView(activity, getNativeId(), object : AdMostViewListener {
            override fun onReady(network: String, value: Int, ad: View) {
                onLoaded(network, value)
                adView = ad
            }

            override fun onFail(errorCode: Int) {
                onError("onFail : $errorCode")
            }

            override fun onClick(network: String) {
                onAdClicked()
            }

        }, binder)

        // An empty tag is only logged as an error; the load below still runs with "".
        if (tag == "") {
            LogUtils.error(AdUtils.AdError.MISSING_TAG.message, logTag)
        }

        if (tag.isNotEmpty()) {
            LogUtils.debug("tag : $tag", logTag)
        }

        admostView?.load(tag)
    }

    /**
     * Invoked from build(), so the returned ad has already been asked to load.
     */
    private fun initialize(): BaseAd {
        load()
        return this
    }

    class NativeAdBuilder(activity: Activity) : BaseAd.Builder<NativeAdBuilder>(activity) {

        private var appId: String? = null
        private var idKey: String? = null
        private var tag: String? = null

        private var revenueListener: RevenueListener? = null


        fun setListener(listener: RevenueListener?): NativeAdBuilder {
            this.revenueListener = listener
            return this
        }

        fun setKeys(enableKey: String, appId: String, idKey: String): NativeAdBuilder {
            this.enableKey = enableKey
            this.appId = appId
            this.idKey = idKey
            return this
        }

        fun setTag(tag: String): NativeAdBuilder {
            this.tag = tag
            return this
        }

        /**
         * Null keys and tag become empty strings, and a missing format falls back to
         * NATIVE_BANNER; container, showBorder and clickListener come from BaseAd.Builder.
         */
        fun build(): BaseAd {
            return NativeAdWrapper(
                activity,
                enableKey ?: "",
                appId ?: "",
                idKey ?: "",
                adType ?: AdFormat.NATIVE_BANNER,
                tag ?: "",
                container,
                showBorder,
                clickListener,
                revenueListener
            ).initialize()
        }
    }
}
