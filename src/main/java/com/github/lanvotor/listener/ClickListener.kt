/*
 * Serializable callback that AdView invokes when an ad is clicked.
 */
package com.github.lanvotor.listener

import java.io.Serializable

interface ClickListener : Serializable {
    fun onAdClicked()
}
