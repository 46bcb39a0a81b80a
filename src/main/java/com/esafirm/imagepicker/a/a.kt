package com.esafirm.imagepicker.a

/**
 * Callback receiving a single [com.esafirm.imagepicker.model.a].
 *
 * @see c For a callback receiving a list of images.
 * @see b For a callback working on a boolean.
 */
fun interface a {
    /**
     * @param model The item passed to the callback.
     */
    fun a(model: com.esafirm.imagepicker.model.a)
}
