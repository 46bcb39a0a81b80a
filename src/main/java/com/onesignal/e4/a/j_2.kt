/*
 * Implements a by passing the JSON object and handler to b().a under "outcomes/measure_sources".
 */
package com.onesignal.e4.a

import com.onesignal.v2
import com.onesignal.x2
import org.json.JSONObject

class j_2(client: v2) : c(client) {
   override fun a(jsonObject: JSONObject, responseHandler: x2) {
       b().a("outcomes/measure_sources", jsonObject, responseHandler)
   }

}
