package com.zentavex.fxvideoeditor.ui.tut

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import kotlin.math.abs

/**
 * The Android Framework requires an understanding of GestureDetectors for the accurate implementation and detection of swipe gestures in view.
 * This class is responsible for detecting swipe gestures in four directions (left, right, up, down) and, based on the swipe direction, calls the appropriate method if the speed and path of swipe gesture exceeds set threshold limits.
 * To use this code effectively, you need overriding each virtual method according to required functionality.
 */
open class SwipeTouchListener(ctx: Context) : OnTouchListener {
    private val gestureDetector: GestureDetector

    init {
        // Every touch on the view is routed through this detector.
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true on down is needed, otherwise the detector never receives the later
            // fling.
            return true
        }

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // The dominant axis decides the direction, so a diagonal fling fires only one
                // callback.
                if (abs(diffX) > abs(diffY)) {
                    // Both distance and speed must exceed 100, e.g. a 150 px fling at 80 px/s is
                    // ignored.
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Positive x movement is a finger moving right.
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a positive difference is a swipe down.
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                // Any exception is logged and the fling reported as not handled.
                exception.printStackTrace()
            }
            // True only when a swipe callback ran; otherwise the event is left to others.
            return result
        }
    }

    /**
     * Empty by default, so subclasses override only the directions they need.
     */
    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeUp() {}
    open fun onSwipeDown() {}

    companion object {
        /**
         * Both limits are in raw pixels, not dp, so the distance needed varies with screen
         * density.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
