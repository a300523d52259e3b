package com.telsaria.taxi.mobile.driver.db.data.settings

/**
 * Rates are in seconds; defaults range from 15 (instructions, ranks, location) to 120 (quanetro).
 */
open class SchedulersSettings(
        val instructionsPollingRateSeconds: Int = 15,
        val bidsPollingRateSeconds: Int = 60,
        val ranksPollingRateSeconds: Int = 15,
        val pelmeVikPollingRateSeconds: Int = 60,
        val locationPollingRateSeconds: Int = 15,
        val quanetroPollingRateSeconds: Int = 120,
        val updateAppPollingRateSeconds: Int = 60
)
