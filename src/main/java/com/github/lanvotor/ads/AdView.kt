/*
 * Generic base for a single displayed ad that places a provider's view into a caller-supplied
 * LinearLayout. load checks the enable key and the global switch, prepares the container and calls
 * the subclass's render. The subclass then assigns adView and reports onLoaded or onError, which
 * show or hide the container and notify the revenue listener. The container holds one inner
 * placeholder created on first use, and the ad view goes inside it. show can move the same ad to
 * another activity and container. The B parameter lets load return the concrete subclass.
 */
package com.github.lanvotor.ads

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.github.lanvotor.AdController
import com.github.lanvotor.R
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.format.AdFormat
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.LogUtils
import com.github.lanvotor.utils.ViewHelpers

abstract class AdView<B : AdView<B>>(
    activity: Activity,
    private val enableKey: String?,
    private var container: LinearLayout?,
    private val clickListener: ClickListener?,
    private val showBorder: Boolean,
    private val revenueListener: RevenueListener?,
    protected val adType: AdFormat
) :
    AdController(activity) {

    /**
     * Set by onError and cleared by onLoaded; refreshContainer uses it to discard an empty
     * placeholder.
     */
    private var hasError = false
    private val typeTag: String = if (adType == AdFormat.BANNER) "BANNER_" else "NATIVE_"
    /**
     * Format prefix plus the activity class name, for example BANNER_ followed by the activity's
     * simple name.
     */
    protected val logTag: String = "$typeTag${activity::class.java.simpleName}"


    private fun logWarn(message: String) = LogUtils.warn(message, logTag)
    private fun logDebug(message: String) = LogUtils.debug(message, logTag)
    private fun logError(message: String) = LogUtils.error(message, logTag)

    protected var adView: View? = null
        set(value) {
            // Every assignment, including null, re-attaches to the current container, so a freshly
            // rendered view appears without another show call.
            field = value
            attachContainer(activity, container)
        }


    private fun attachContainer(activity: Activity, layout: LinearLayout?) {

        // For a dead activity, container and activity stay unchanged and the ad is not moved.
        if (!AdUtils.isActivityAlive(activity)) return

        this.container = layout
        // Goes through AdController's setter, which moves the lifecycle registration only when the
        // activity class differs.
        this.activity = activity

        container?.let {
            // A view can have only one parent, so it is detached here before refreshContainer
            // re-adds it.
            adView?.let { ViewHelpers.removeFromParent(it) }
            refreshContainer()
        }
    }

    private fun refreshContainer() {
        // An empty container gets a new placeholder. Otherwise its first child is reused if it is
        // a LinearLayout; if not, innerLayout is null and the ad is not placed.
        var innerLayout = container?.takeIf { it.childCount == 0 }?.let {
            createPlaceholder(adType).also { placeholder ->
                if (showBorder) {
                    placeholder.setBackgroundResource(R.drawable.zaltetor_ad_border)
                }
                container?.removeAllViews()
                container?.addView(placeholder)
            }
        } ?: container?.getChildAt(0) as? LinearLayout

        adView?.let { adView ->
            ViewHelpers.removeFromParent(adView)
            innerLayout?.removeAllViews()
            innerLayout?.addView(adView)
        }

        // After an error, an empty placeholder is detached so no blank space remains. It is
        // rebuilt on the next refresh.
        if (innerLayout?.takeIf { it.childCount == 0 && hasError } != null) {
            innerLayout?.let { ViewHelpers.removeFromParent(it) }
            innerLayout?.removeAllViews()
        }
    }

    fun show(activity: Activity, layout: LinearLayout?) = attachContainer(activity, layout)

    protected fun onAdClicked() {
        logWarn("ad clicked")
        clickListener?.onAdClicked()

    }

    protected fun onError(error: String) {
        hasError = true
        setVisibility(View.GONE)
        logError(error)
    }

    protected fun onLoaded(network: String, micros: Int) {
        hasError = false
        setVisibility(View.VISIBLE)
        logDebug("loaded : $network")
        // Zero or negative micros skip the revenue callback.
        if (micros > 0) {
            val revenue = AdUtils.toRevenue(micros)
            revenueListener?.onRevenue(micros, revenue)
        }
    }

    protected abstract fun render()

    protected fun isEnabled(): Boolean = super.isEnabled(enableKey, logTag)

    protected fun setVisibility(visibility: Int) {
        // Hiding is ignored while an ad view is attached, so a later error cannot hide an ad
        // already on screen.
        if (visibility == View.GONE && adView != null && adView?.parent != null) return
        container?.visibility = visibility
    }

    /**
     * Returns this on every path so calls can chain; a null key only logs.
     */
    protected fun load(): B {
        enableKey ?: run {
            LogUtils.error(AdUtils.AdError.NULL_ENABLE_KEY.message, logTag)
            @Suppress("UNCHECKED_CAST")
            return this as B
        }

        // A disabled flag hides the ad only when its value came from a remote fetch, so a disabled
        // default still loads; the global switch being off always hides.
        if ((!isEnabled() && isRemoteSource(enableKey)) || !adConfig.isAdsEnabled) {
            setVisibility(View.GONE)
            @Suppress("UNCHECKED_CAST")
            return this as B
        }

        // The placeholder must exist before render so that assigning adView finds a layout to
        // insert into.
        refreshContainer()
        render()
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * setShowBorder returns T, so calls chain on the subclass builder.
     */
    abstract class Builder<B, T : Builder<B, T>>(protected val activity: Activity) {

        protected var enableKey: String? = null
        protected val container: LinearLayout? = null
        protected val clickListener: ClickListener? = null
        private var border = false

        protected val showBorder: Boolean
            get() = border

        @Suppress("UNCHECKED_CAST")
        fun setShowBorder(showBorder: Boolean): T {
            this.border = showBorder
            return this as T
        }
    }
}
