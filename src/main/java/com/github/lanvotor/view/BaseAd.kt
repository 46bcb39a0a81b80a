package com.github.lanvotor.view

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.ads.AdView
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.format.AdFormat

/**
 * Base ad class to handle setup and requirements for specific ad types.
 */
abstract class BaseAd(
    activity: Activity,
    enableKey: String?,
    adContainer: LinearLayout?,
    adType: AdFormat,
    clickCallback: ClickListener?,
    showBorder: Boolean,
    revenueListener: RevenueListener?
) : AdView<BaseAd>(activity, enableKey, adContainer, clickCallback, showBorder, revenueListener, adType) {

    /**
     * Base Builder class for ad configurations.
     */
    abstract class Builder<T : BaseAd.Builder<T>>(activity: Activity) :
        AdView.Builder<BaseAd, T>(activity) {

        /**
         * Null until setAdType is called, so subclasses reading adType must handle an unset
         * format.
         */
        private var adFormat: AdFormat? = null

        protected val adType: AdFormat?
            get() = adFormat

        /**
         * Sets the type of ad.
         * @param adType The ad type.
         * @return This builder for method chaining.
         */
        fun setAdType(adType: AdFormat): T {
            this.adFormat = adType
            // Unchecked cast: it holds only when T is the concrete builder type itself, as the
            // self-referencing bound intends.
            return this as T
        }
    }
}
