/*
 * Holds the three placement keys (interstitial, top, bottom) that AdModule checks before each
 * request.
 */
package com.github.lanvotor.module

import java.io.Serializable

class EnableKeys(val intersEnableKey: String, val topEnableKey: String, val bottomEnableKey: String, extraKey: String?): Serializable
