package com.telsaria.taxi.mobile.driver.db.data.base

import java.util.UUID

/**
 * Common interface for records with explicit identifiers
 */
interface HasId {
    /**
     * UuidEntity bases equals and hashCode on this id alone.
     */
    val id: UUID
}
