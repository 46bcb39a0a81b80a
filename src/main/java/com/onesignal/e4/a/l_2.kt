/*
 * Declares one method, a, taking a JSONObject and an x2 handler.
 */
package com.onesignal.e4.a

import com.onesignal.x2
import org.json.JSONObject

interface l_2 {
    fun a(jsonObject: JSONObject, responseHandler: x2)

}
