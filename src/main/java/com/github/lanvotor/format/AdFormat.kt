/*
 * A Serializable enum of four ad format constants, so a value can be put in Intent extras or
 * Bundles.
 */
package com.github.lanvotor.format

import java.io.Serializable

enum class AdFormat: Serializable {
    BANNER, NATIVE_BANNER, NATIVE_LARGE, NATIVE_XL
}
