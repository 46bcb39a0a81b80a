package com.esafirm.imagepicker.a

import com.esafirm.imagepicker.model.Image

/**
 * Callback receiving a list of `Image` objects.
 *
 * @see a For a callback receiving a single item.
 * @see b For a callback working on a boolean.
 */
fun interface c {
    /**
     * @param list The list of `Image` objects passed to the callback.
     */
    fun a(list: MutableList<out Image>)
}
