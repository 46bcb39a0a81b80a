/*
 * Declares methods over sets of string ids, key-value strings, lists of b values and lists of
 * com.onesignal.c4.c.a, with no implementation here.
 */
package com.onesignal.e4.b

import com.onesignal.x2

interface c {
   fun c(ids: MutableSet<String?>)
   fun g(): MutableSet<String?>?
    fun f(key: String?, value: String?)

    fun b(): MutableList<b?>?

    fun e(influence: b?)

    fun h(influence: b?)

    fun i(influence: b?)

    fun a(name: String?, events: MutableList<com.onesignal.c4.c.a?>?): MutableList<com.onesignal.c4.c.a?>?

    fun d(name: String?, weight: Int, influence: b?, responseHandler: x2?)

}
