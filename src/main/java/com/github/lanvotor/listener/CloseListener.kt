/*
 * Listener with a single no-argument onClose callback.
 */
package com.github.lanvotor.listener

interface CloseListener {
    fun onClose()
}
