/*
 * Checks each module ad request against a per-placement enable key and sends allowed requests to
 * the listener held by AdModuleRegistry. Every new instance replaces that shared listener, so the
 * most recently built module decides where requests go.
 */
package com.github.lanvotor.module

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.utils.LogUtils
import java.io.Serializable

open class AdModule @JvmOverloads constructor(
    private val moduleTag: String,
    listener: Listener?,
    private val keys: EnableKeys?,
    options: Options? = null,
    @Suppress("UNUSED_PARAMETER") extras: Extras? = null
) : Serializable {

    init {
        AdModuleRegistry.setListener(listener)
        AdModuleRegistry.applyOptions(options)
    }

    /**
     * The check passes when there is no config or no key; a request is blocked only when
     * config.isEnabled(key) returns false, and a warning is logged.
     */
    private fun checkEnabled(key: String?, tag: String): Boolean {
        val config = AdModuleRegistry.config
        if (config == null || key == null || config.isEnabled(key)) return true
        LogUtils.warn("$key is false, so won't display", "${tag}_LIBxx")
        return false
    }

    fun showInterstitialDefault() = showInterstitial(null, null, null)

    /**
     * The frequency tag defaults to m_<moduleTag>_inters; when the request is blocked, afterAdRun
     * still runs so the caller's flow continues.
     */
    fun showInterstitial(showAdTag: String?, afterAdRun: Runnable?, interTag: String?) {
        val tag = "m_${moduleTag}_inters"
        val resolvedInterTag = interTag ?: tag
        val key = keys?.intersEnableKey
        if (!checkEnabled(key, "INTERS")) return afterAdRun?.run() ?: Unit
        AdModuleRegistry.showModuleAd(showAdTag, afterAdRun, resolvedInterTag)
    }

    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        val key = keys?.bottomEnableKey
        if (!checkEnabled(key, "BOTTOM")) return
        AdModuleRegistry.loadBottom(act, bottomLayout)
    }

    fun loadTop(act: Activity, topLayout: LinearLayout) {
        val key = keys?.topEnableKey
        if (!checkEnabled(key, "TOP")) return
        AdModuleRegistry.loadTop(act, topLayout)
    }

    /**
     * Implemented by the host app to do the actual showing and loading; AdModuleRegistry forwards
     * each call to it.
     */
    interface Listener : Serializable {
        fun showModuleAd(showAdTag: String?, afterAdRun: Runnable?, interTag: String?)
        fun loadBottom(act: Activity, bottomLayout: LinearLayout)
        fun loadTop(act: Activity, topLayout: LinearLayout)
    }

    @Suppress("unused")
    interface Options : Serializable
}
