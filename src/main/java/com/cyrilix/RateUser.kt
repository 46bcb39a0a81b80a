/*
 * Serializable, mutable record of one rating with its device, feedback, time and locale details.
 */
package com.cyrilix

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RateUser(
    var deviceModel: String,
    var rate: Float,
    var android_version: String,
    var feedback: String,
    var time: String,
    var country: String,
    var lang: String
): Serializable
