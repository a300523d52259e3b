package com.telsaria.taxi.mobile.driver.db.data

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.UUID

/**
 * A charging station shown on the map; one row of ELECTRIC_VEHICLE_CHARGER. maxPower is in kW.
 */
@Parcelize
class ElectricVehicleCharger(
    override var id: UUID,
    val name: String,
    val address: String,
    val coordinates: LatLng,
    val maxPower: Double,
    val connectorsCount: Int
) : UuidEntity(), Serializable, Parcelable {
    companion object {
        const val TABLE_NAME = "ELECTRIC_VEHICLE_CHARGER"
    }
}
