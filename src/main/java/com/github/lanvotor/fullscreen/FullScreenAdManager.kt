/*
 * Runs one full-screen ad, interstitial or rewarded, for one activity. Subclasses supply load,
 * showAd and isEnabled, and report back through onAdLoaded, onAdError, onAdShown, onAdDismissed
 * and onAdClicked. loadWithTimeout starts a load together with a countdown; when the countdown
 * ends, loading counts as finished, and if displayThenOpen is waiting, the ad is shown or the next
 * activity opens at once. All display methods go through tryShowAd, which counts calls per tag,
 * shows only on qualifying calls once an ad has responded, and otherwise runs the caller's
 * follow-up. The callbacks, the timer and the pause/resume hooks all share afterAdRun, nextIntent
 * and nextClassPending, and use them to finish a pending navigation or follow-up.
 */
package com.github.lanvotor.fullscreen

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.core.util.Supplier
import com.github.lanvotor.AdController
import com.github.lanvotor.ads.AdConfig
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.CloseListener
import com.github.lanvotor.listener.LoadListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.utils.AdUtils
import com.github.lanvotor.utils.AdUtils.AdError
import com.github.lanvotor.utils.LogUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * timeout is a Supplier so the countdown can pick up a larger value that appears during loading;
 * disabled makes onPaused and onResumed return without doing anything.
 */
abstract class FullScreenAdManager(activity: Activity, private val enableKey: String?, timeout: Supplier<Long> = Supplier { 15000L }, private var loadListener: LoadListener? = null, private val clickListener: ClickListener? = null, private val revenueListener: RevenueListener? = null, closeListener: CloseListener? = null, private val disabled: Boolean = false, private val rewarded: Boolean = false) : AdController(activity) {
    private val timeoutSupplier: Supplier<Long>
    private var timer: CountDownTimer? = null
    private var loaded = false
    private var adResponded = false
    private var failedToLoad = false
    // Length in ms of the current countdown; onFinish raises it when the supplier reports a larger
    // value.
    private var initialTimeout: Long
    protected val intersTag = "INTERS_" + activity.javaClass.simpleName
    private val rewardedTag = "REWARDED_" + activity.javaClass.simpleName
    // Amount from the last onAdLoaded, later passed to the revenue listener when the ad shows.
    private var lastMicros = -1

    // Per interTag: the configured frequency read on the previous call, and the number of calls so
    // far.
    private val freqMap: HashMap<String?, Pair<Int, Int>?> = HashMap()
    // Follow-up for after an ad is dismissed or skipped; runAfterAd clears it after running, so
    // each assignment runs at most once.
    private var afterAdRun: Runnable? = null
    private var pendingTag: String? = null
    protected val logTag: String
    private var adShown = false
    private var activityPaused = false
    private var nextIntent: Intent? = null
    // Shared by displayThenOpen and the timer: it shows the ad, or opens nextIntent when no ad is
    // available.
    private var timeoutAction: Runnable? = Runnable { this.onTimeout(activity) }
    private var nextClassPending = false

    init {
        this.timeoutSupplier = timeout
        initialTimeout = timeout.get()
        logTag = if (rewarded) rewardedTag else intersTag
    }

    private fun cancelTimer() {
        if (this.timer != null) {
            this.timer!!.cancel()
            this.timer = null
        }
    }

    // Called on success, on error, on a skipped load and at the end of the countdown, so the load
    // listener can be told more than once for a single load.
    private fun markLoaded() {
        logEvent("finished loading")
        loadListener?.onLoaded()
        this.loaded = true
    }

    // True until a network responds, and also after an error, because onAdError sets both flags.
    private val isAdUnavailable: Boolean
        get() = this.failedToLoad || !this.adResponded

    // Returns true when loading is skipped (no key, disabled remotely, or ads off in the config)
    // and marks the ad loaded at once so nothing waits; returns false after starting load().
    private fun loadIfEnabled(): Boolean {
        if (enableKey == null) {
            logError(AdError.NULL_ENABLE_KEY.message)
            markLoaded()
            return true
        }
        if (!this.isEnabled() && isRemoteSource(enableKey) || !adConfig.isAdsEnabled) {
            markLoaded()
            return true
        }
        load()
        return false
    }

    private fun logError(msg: String) {
        LogUtils.error(msg, logTag)
    }

    private fun logState(msg: String) {
        LogUtils.verbose(msg, logTag)
    }

    private fun logEvent(msg: String) {
        LogUtils.warn(msg, logTag)
    }

    private fun runAfterAd() {
        if (this.afterAdRun != null) {
            this.afterAdRun!!.run()
            this.afterAdRun = null
        }
    }

    // If no ad is usable, this leaves for nextIntent and drops the follow-up; otherwise it stops
    // the countdown and shows the ad under pendingTag.
    private fun onTimeout(current: Activity) {
        if (this.isAdUnavailable) {
            AdUtils.startActivityAndFinish(current, nextIntent)
            this.afterAdRun = null
            return
        }
        if (this.adResponded) {
            cancelTimer()
            showAd(this.pendingTag)
        }
    }

    private fun startTimer(millisInFuture: Long) {
        // Ticks every second only to check adResponded; a response ends the wait early by calling
        // onFinish directly.
        timer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millis: Long) {
                if (adResponded) {
                    onFinish()
                    cancel()
                    logState("inters loaded, intersFailedToLoad: $failedToLoad")
                }
                logState("countdown while loading : " + TimeUnit.MILLISECONDS.toSeconds(millis))
            }

            override fun onFinish() {
                val currentTimeout = timeoutSupplier.get()
                logEvent("onFinish: $currentTimeout")
                // timeout grew while waiting: keep counting for the difference
                if (initialTimeout < currentTimeout) {
                    // Example: the countdown started at 15000 and the supplier now returns 20000,
                    // so it counts 5000 more and 20000 becomes the new baseline.
                    val remaining = currentTimeout - initialTimeout
                    initialTimeout = currentTimeout
                    startTimer(remaining)
                    logEvent("onFinish: timer will be restarted")
                    return
                }
                markLoaded()
                // A waiting displayThenOpen now either shows the ad or moves on to the next
                // activity.
                if (nextClassPending) timeoutAction?.run()
            }
        }
            timer!!.start()

    }

    // A pending navigation comes first; in that branch afterAdRun is not run.
    protected fun onAdDismissed() {
        logDebug("onAdDismissedFullScreenContent")
        if (nextClassPending) {
            AdUtils.startActivityAndFinish(activity, nextIntent)
            nextClassPending = false
            return
        }
        runAfterAd()
    }


    // The follow-up runs before the flags are set, so a displayThenOpen action waiting here still
    // sees the ad as unavailable and opens the next activity.
    protected fun onAdError(error: String) {
        this.runAfterAd()
        adResponded = true
        failedToLoad = true
        markLoaded()
        logError("adError: $error")
    }


    protected fun onAdLoaded(network: String, micros: Int) {
        lastMicros = micros
        logDebug("loaded: $network")
        adResponded = true
        markLoaded()
    }

    protected fun onAdShown() {
        logDebug("onAdShowedFullScreenContent")
        adShown = true
        // An amount of 0 or below (including the initial -1) reports no revenue.
        if (lastMicros > 0) {
            val revenue = AdUtils.toRevenue(lastMicros)
            if (this.revenueListener != null) {
                this.revenueListener.onRevenue(lastMicros, revenue)
            }
        }
    }

    fun display() {
        tryShowAd(null, null, null)
    }

    // Stores the target and routes timeoutAction through afterAdRun; if loading has already
    // finished it runs now, otherwise the end of the countdown or a load error runs it.
    fun displayThenOpen(nextClass: Class<*>, tag: String?) {
        pendingTag = tag
        nextIntent = Intent(activity, nextClass)
        afterAdRun = timeoutAction
        nextClassPending = true
        if (this.loaded) runAfterAd()
    }

    fun displayThen(afterAdShowOrNot: Runnable?) {
        tryShowAd(null, afterAdShowOrNot, null)
    }

    fun displayThenTag(afterAdShowOrNot: Runnable?, tag: String?) {
        tryShowAd(null, afterAdShowOrNot, tag)
    }

    fun displayFor(interTag: String?) {
        tryShowAd(interTag, null, null)
    }

    fun displayForThen(interTag: String?, afterAdShowOrNot: Runnable?) {
        tryShowAd(interTag, afterAdShowOrNot, null)
    }

    // Example: getInt(tag) is 3; calls 1 and 2 store counts 1 and 2 and only run the follow-up,
    // and call 3 (3 % 3 == 0) shows the ad if one responded, then reloads. With no tag the
    // frequency is 1, so every call qualifies.
    fun tryShowAd(interTag: String?, afterAdShowOrNot: Runnable?, showAdTag: String?) {
        this.afterAdRun = afterAdShowOrNot
        val frequency = if (interTag == null) 1 else adConfig.getInt(interTag)
        val freq = if (interTag != null) freqMap[interTag] else null
        // The divisor is the frequency stored on the previous call, so a new config value only
        // takes effect from the next call for that tag.
        var interFrequency = freq?.first ?: frequency
        var count = if (freq != null) freq.second else 0
        // A frequency of zero is treated as 1, so the modulo below never divides by zero.
        if (interFrequency == 0) interFrequency = 1
        count++
        if (interTag != null) {
            freqMap[interTag] = Pair(frequency, count)
        }
        logDebug("inters loaded but freq: $count / $frequency")
        // the ad is shown only on every interFrequency-th call for this tag
        if (count % interFrequency == 0 && this.adResponded) {
            this.showAd(showAdTag)
            this.loadIfEnabled()
        } else {
            this.runAfterAd()
        }
    }

    protected abstract fun showAd(tag: String?)
    protected abstract fun load()
    protected abstract fun isEnabled(): Boolean
    // Entry point for subclasses: a skipped load returns at once, otherwise a countdown of
    // initialTimeout ms starts.
    protected fun loadWithTimeout(): FullScreenAdManager {
        if (loadIfEnabled()) return this
        startTimer(this.initialTimeout)
        return this
    }

    protected fun logDebug(msg: String) {
        LogUtils.debug(msg, logTag)
    }

    // Any pause stops the countdown, and onResumed does not restart it; only a pause of this
    // manager's activity class is remembered.
    override fun onPaused(currentActivity: Activity) {
        if (disabled) return
        logState("adPause")
        if (AdUtils.isSameActivityClass(activity, currentActivity)) this.activityPaused = true
        cancelTimer()
    }

    // Coming back from the ad itself is absorbed once through adShown; otherwise a pending
    // nextIntent is opened, or else the stored follow-up runs.
    override fun onResumed(currentActivity: Activity) {
        if (disabled) return
        Log.v(logPrefix, "adResume")
        if (AdUtils.isSameActivityClass(activity, currentActivity)) {
            if (this.activityPaused && this.nextIntent != null) {
                if (this.adShown) {
                    this.adShown = false
                    return
                }
                logEvent("activityPaused && nextClass != null => displayOne:")
                AdUtils.startActivityAndFinish(activity, this.nextIntent)
            } else if (this.afterAdRun != null && this.activityPaused) {
                logEvent("activityPaused && afterAdRun != null => displayOne:")
                this.runAfterAd()
            }
            this.activityPaused = false
        }
    }

    protected fun onAdClicked() {
        logEvent("adClicked")
        if (clickListener != null) clickListener.onAdClicked()
    }
}
