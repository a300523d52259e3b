package com.telsaria.taxi.mobile.driver.db.data

/**
 * An entity whose current status is the last entry of its execution history.
 */
interface EntityWithStatus
