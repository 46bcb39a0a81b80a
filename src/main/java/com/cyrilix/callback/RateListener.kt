package com.cyrilix.callback

/**
 * Receives rating changes; fromUser tells whether the change came from the user.
 */
interface RateListener {
    /**
     * Notify when the rating is selected.
     */
    fun onRateChanged(rate: Float, fromUser: Boolean)
}
