/*
 * Serializable holder for an optional AdProviderFactory, null until assigned.
 */
package com.github.lanvotor.adapter

import com.github.lanvotor.module.AdProviderFactory
import java.io.Serializable

class AdHolder: Serializable {
    var providerFactory: AdProviderFactory? = null
}
