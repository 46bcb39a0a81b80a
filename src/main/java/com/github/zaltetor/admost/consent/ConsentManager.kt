package com.github.zaltetor.admost.consent

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.AlertDialog
import com.github.zaltetor.admost.R

/**
 * Asks for ad personalisation consent and keeps the choice in ConsentTracker.
 */
object ConsentManager {

    /**
     * Shows the consent dialog when no choice is stored yet, then runs next; with a stored choice
     * next runs at once.
     */
    @JvmStatic
    fun showIfNeeded(activity: Activity, next: Runnable) {
        // A stored choice is a non-empty string; a null tracker counts as no choice, so the dialog
        // is shown.
        if (!ConsentTracker.obtain(activity)?.personalization.isNullOrEmpty()) return next.run()
        // The dialog cannot be cancelled here, so next runs only after one of the two buttons.
        showDialog(activity, false) { next.run() }
    }

    /**
     * Shows the consent dialog whatever was chosen before; callback gets the new choice.
     */
    @JvmStatic
    fun showConsentDialogForced(activity: Activity, cancelable: Boolean, callback: ((Boolean) -> Unit)?) {
        // When cancelable and dismissed without a button, callback is never called.
        showDialog(activity, cancelable) { callback?.invoke(it) }
    }

    /**
     * Answers whether a consent choice is stored, that is whether the ad settings apply.
     */
    @JvmStatic
    fun checkConsent(activity: Activity, callback: (Boolean) -> Unit) {
        // A null tracker answers false.
        callback(!ConsentTracker.obtain(activity)?.personalization.isNullOrEmpty())
    }

    private fun showDialog(activity: Activity, cancelable: Boolean, onChoice: (Boolean) -> Unit) {
        // The choice is stored first, then passed to AdMost, then reported.
        val choose = { personalized: Boolean ->
            ConsentTracker.obtain(activity)?.setPersonalization(personalized)
            AdMost.getInstance().setUserConsent(personalized)
            onChoice(personalized)
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.zaltetor_dialog_title)
            .setMessage(R.string.zaltetor_dialog_text)
            .setPositiveButton(R.string.zaltetor_dialog_accept) { _, _ -> choose(true) }
            .setNegativeButton(R.string.zaltetor_dialog_thanks) { _, _ -> choose(false) }
            .setCancelable(cancelable)
            .show()
    }
}
