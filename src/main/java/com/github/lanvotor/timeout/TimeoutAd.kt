package com.github.lanvotor.timeout

import android.app.Activity
import androidx.core.util.Supplier
import com.github.lanvotor.fullscreen.FullScreenAdManager
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.CloseListener
import com.github.lanvotor.listener.LoadListener
import com.github.lanvotor.listener.RevenueListener

/**
 * Base class for handling the timeout behavior of full-screen ads.
 *
 * @property timeout The timeout value for the ad operation.
 * @property timeoutAdCallback The callback for handling close events.
 */
abstract class TimeoutAd(
    activity: Activity,
    key: String?,
    private val timeout: Supplier<Long>,
    loadListener: LoadListener?,
    clickListener: ClickListener?,
    revenueListener: RevenueListener?,
) : FullScreenAdManager(
    activity, key,
    timeout,
    loadListener, clickListener, revenueListener,
    rewarded = true
) {

    /**
     * Null until setCallback is called; fail then only logs and notifies no one.
     */
    private var timeoutAdCallback: CloseListener? = null

    /**
     * Loads the ad with a specified timeout.
     * @return This TimeoutAd instance for method chaining.
     */
    protected fun startLoading() = apply {
        // Loading always goes through the timeout path, matching the rewarded = true passed to
        // the superclass.
        super.loadWithTimeout()
    }

    /**
     * Handles the failure of the ad.
     * @param errorMessage The error message associated with the failure.
     */
    protected fun fail(errorMessage: String?) {
        // A null message is logged as "Unknown" so a log line is still written.
        logDebug(errorMessage ?: "Unknown")
        // Failure is reported to the caller as a close, so the caller proceeds the same way as
        // after a normal close.
        timeoutAdCallback?.onClose()
    }

    /**
     * Sets the callback for handling close events.
     * @param callback The close callback to set.
     */
    fun setCallback(callback: CloseListener?) {
        timeoutAdCallback = callback
    }

}
