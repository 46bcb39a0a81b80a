package com.esafirm.imagepicker.a

/**
 * Callback that takes a boolean and returns a boolean result.
 *
 * @see a For a callback receiving a single item.
 * @see c For a callback receiving a list of images.
 */
fun interface b {
    /**
     * @param success The boolean passed to the callback.
     * @return The boolean result of the callback.
     */
    fun a(success: Boolean): Boolean
}
