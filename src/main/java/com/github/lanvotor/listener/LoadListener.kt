/*
 * Listener with a single no-argument onLoaded callback.
 */
package com.github.lanvotor.listener

interface LoadListener {
    fun onLoaded()
}
