package com.telsaria.taxi.mobile.driver.db.data

/**
 * Envelope carrying exactly one rank and no other field.
 */
data class RankPayload(val rank: RankFcm)
