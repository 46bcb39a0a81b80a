/*
 * A process-wide singleton holding the one listener and config shared by every AdModule; with no
 * listener, calls do nothing, except that an interstitial request still runs its follow-up.
 */
package com.github.lanvotor.module

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.ads.AdConfig
import java.io.Serializable

object AdModuleRegistry: Serializable {
    private var listener: AdModule.Listener? = null

    var config: AdConfig? = null

    fun setListener(listener: AdModule.Listener?) {
        this.listener = listener
    }

    fun showModuleAd(showAdTag: String?, afterAdRun: Runnable?, interTag: String?) {
        // The elvis branch runs only when listener is null, because the listener call returns
        // Unit.
        listener?.showModuleAd(showAdTag, afterAdRun, interTag) ?: afterAdRun?.run()
    }

    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        listener?.loadBottom(act, bottomLayout)
    }

    fun loadTop(act: Activity, topLayout: LinearLayout) {
        listener?.loadTop(act, topLayout)
    }

    fun applyOptions(options: AdModule.Options?) {
    }
}
