/*
 * Gives UUID-identified entities identity by id: instances are equal only when they share the
 * exact runtime class and id, and hash codes come from the id.
 */
package com.telsaria.taxi.mobile.driver.db.data.base

import java.util.UUID

/** Base class for entities identified by a UUID. */
abstract class UuidEntity : HasId {

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (id != (other as UuidEntity).id) return false
        return true
    }

    final override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        fun generateId(): UUID = UUID.randomUUID()
    }

}
