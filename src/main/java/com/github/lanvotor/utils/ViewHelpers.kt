package com.github.lanvotor.utils

import android.view.View
import android.view.ViewGroup

/**
 * JvmStatic lets Java call ViewHelpers.removeFromParent directly; a parent that is not a ViewGroup
 * is left alone.
 */
object ViewHelpers {

    /**
     * Detaches the view from its parent, if it has one.
     */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
