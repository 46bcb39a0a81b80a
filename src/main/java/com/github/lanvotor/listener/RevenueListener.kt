package com.github.lanvotor.listener

interface RevenueListener {
    /**
     * micros is the raw amount; value is that amount after AdUtils.toScaledSeconds.
     */
    fun onRevenue(micros: Int, value: Double)
}
