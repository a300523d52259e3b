/*
 * Holds a serializable account record: id, name, optional number and optional settings. Settings
 * lists the accounts and services available, and each AvailableAccount refers to its services by
 * UUID only.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.gson.annotations.Expose as BookingContinuation
import java.io.Serializable
import java.util.ArrayList
import java.util.UUID

data class Account(
    val id: UUID,
    @PersonalData val name: String,
    @PersonalData val number: String? = null,
    @BookingContinuation val settings: Settings? = null,
) : Serializable {

    data class Settings(
        val allowChange: Boolean,
        val voucherRequired: Boolean,
        val availableAccounts: ArrayList<AvailableAccount>,
        val availableServices: List<LineJobService>,
    ) : Serializable {
        data class AvailableAccount(
            val id: UUID,
            val name: String,
            val availableServices: List<UUID>,
        ) : Serializable
    }
}
