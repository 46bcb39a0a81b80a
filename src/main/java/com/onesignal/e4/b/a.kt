/*
 * Stores an influence id and a channel value, returned by b and a.
 */
package com.onesignal.e4.b

open class a(private val influenceId: String, private val channel: com.onesignal.c4.c.b) {

    open fun a(): com.onesignal.c4.c.b = channel

    open fun b(): String = influenceId
}
