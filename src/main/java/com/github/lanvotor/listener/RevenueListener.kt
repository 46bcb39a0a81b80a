package com.github.lanvotor.listener

interface RevenueListener {
    /**
     * micros is the raw amount; value is that amount after AdUtils.toRevenue.
     */
    fun onRevenue(micros: Int, value: Double)
}
