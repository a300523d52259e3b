/*
 * Holds the synced ETA as a Date, which can be null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking

import java.util.Date

data class SyncEtaResponse(
    val eta: Date?
)
