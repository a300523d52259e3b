package com.telsaria.taxi.mobile.driver.db.data.base

import java.util.Date

/**
 * Common interface for entities with "date" field
 */
interface HasDate {
    /**
     * A java.util.Date is mutable, so the value can be changed through this reference.
     */
    val date: Date
}
