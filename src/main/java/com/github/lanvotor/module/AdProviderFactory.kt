/*
 * Contract for building a BaseAd for an activity; both the activity and the result may be null.
 */
package com.github.lanvotor.module

import android.app.Activity
import com.github.lanvotor.view.BaseAd
import java.io.Serializable

interface AdProviderFactory: Serializable {
    fun createProvider(activity: Activity?): BaseAd?
}
