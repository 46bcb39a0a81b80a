/*
 * Shows a rating dialog fragment, decides from stored counters and a threshold whether to display
 * it, and reports each outcome to an optional RateListener. Callers invoke one of the show
 * overloads, and subclasses wire their buttons to onActionCancel, onActionRateNow or onActionRated
 * after setting finalRate. A rating of at least MIN_RATE_STORE opens the Play Store listing and
 * registers the dialog for lifecycle callbacks, so the next resumed activity reports finalRate
 * with true. Lower ratings go to ratedLessThanMin. currentActivity must be assigned, by the
 * constructor or onAttach, before the lazy ratePref is first read.
 */
package com.cyrilix

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cyrilix.callback.RateListener
import com.cyrilix.tracker.RateTracker

/**
 * hostActivity may be null; currentActivity then stays unset until onAttach, and any earlier use
 * of ratePref or currentActivity throws UninitializedPropertyAccessException.
 */
abstract class BaseRateDialog(hostActivity: FragmentActivity? = null) : DialogFragment(),
    Application.ActivityLifecycleCallbacks {

    /**
     * The fragment manager re-creates a showing dialog (rotation, process restore) with no
     * arguments, so onAttach takes the current host.
     */
    protected lateinit var currentActivity: FragmentActivity

    init {
        hostActivity?.let { currentActivity = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        currentActivity = requireActivity()
    }

    /**
     * Set by subclasses from user input and 0 until then; read by every action and by
     * onActivityResumed.
     */
    protected var finalRate = 0f

    /**
     * Runs instead of opening the store; onActionRateNow returns without dismissing, so the dialog
     * stays on screen.
     */
    abstract fun ratedLessThanMin()

    /**
     * Built on first access from currentActivity, with MIN_RATE_STORE passed to
     * RateTracker.create.
     */
    private val ratePref by lazy { RateTracker.create(currentActivity, MIN_RATE_STORE) }
    private var listener: RateListener? = null
    /**
     * True only when the last show call was not forced; it makes onActionRateNow store finalRate
     * through setLastRate.
     */
    private var updateDialogStatus = false
    val userId: String?
        get() = ratePref.getUserId()

    /**
     * The listener gets -1 and false, the same signal as a skipped dialog.
     */
    protected fun onActionCancel() {
        if (listener != null) {
            listener!!.onRateChanged(-1f, false)
        }
        dismissAllowingStateLoss()
    }

    protected fun onActionRateNow() {
        if (updateDialogStatus) {
            ratePref.setLastRate(finalRate)
        }
        // Example: 3.5 is below 4, so ratedLessThanMin runs; 4.0 continues to the store.
        if (finalRate < MIN_RATE_STORE) {
            ratedLessThanMin()
            return
        }
        // With no attached activity there is no store launch and no callback registration, only
        // the dismiss.
        val packageName = activity?.packageName
        if (packageName != null) {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // Limits the intent to the Play Store app; if nothing handles it,
            // ActivityNotFoundException leads to the web listing instead.
            goToMarket.setPackage("com.android.vending")
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
            // Makes onActivityResumed fire when any activity of the application resumes, for
            // example after the user returns from the store.
            currentActivity.application.registerActivityLifecycleCallbacks(this)
        }
        dismissAllowingStateLoss()
    }

    protected fun onActionRated() {
        if (listener != null) {
            listener!!.onRateChanged(finalRate, false)
        }
        dismissAllowingStateLoss()
    }

    fun setRateListener(listener: RateListener): BaseRateDialog {
        this.listener = listener
        return this
    }

    /**
     * force skips the threshold check and also stops the last rate from being stored; unforced, a
     * reached threshold sends -1 to the listener instead of showing.
     */
    fun show(force: Boolean) {
        try {
            updateDialogStatus = !force
            if (force || !ratePref.isThresholdReached()) {
                show(currentActivity.supportFragmentManager, tag)
            } else {
                if (listener != null) {
                    listener!!.onRateChanged(-1f, false)
                }
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    fun show() {
        show(false)
    }

    /**
     * @param key                  event name (to be used to store counter)
     * @param initialLaunchesCount amount of launches/session that will trigger this dialog
     *
     * @param multiplicativeFactor will launch this dialog if counter is divisible with it
     */
    fun show(key: String, initialLaunchesCount: Int, multiplicativeFactor: Int) {
        ratePref.incrementCounter(key, initialLaunchesCount)

        // Example with initialLaunchesCount 3 and factor 5: the dialog shows when the "_initial"
        // count equals 3 or the key count is a multiple of 5; a factor of 0 throws
        // ArithmeticException.
        val isInitialLaunch = initialLaunchesCount == ratePref.getCount("${key}_initial")
        val isLaunchMatchingFactor = ratePref.getCount(key) % multiplicativeFactor == 0

        if (isInitialLaunch || isLaunchMatchingFactor) {
            // Still subject to the threshold check in show(false).
            show(false)
        } else {
            if (listener != null) {
                listener!!.onRateChanged(-1f, false)
            }
        }
    }


    override fun onActivityResumed(activity: Activity) {
        // Unregisters first, so only the first resume after a store visit reports.
        currentActivity.application.unregisterActivityLifecycleCallbacks(this)
        if (listener != null) {
            listener!!.onRateChanged(finalRate, true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Rate_Dialog_style)
        // With this off, back presses and outside taps do not close the dialog, leaving only the
        // action methods.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before userId is read by subclasses.
        ratePref.generateUserId()
        // remove all shadows etc from dialog
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {
        const val MIN_RATE_STORE = 4f
    }
}
