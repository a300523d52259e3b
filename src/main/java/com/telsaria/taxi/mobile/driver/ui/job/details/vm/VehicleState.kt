/*
 * Describes a job's vehicle as either loaded, with model and registration, or empty.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

sealed class VehicleState {
    class VehicleLoaded(val model: String, val regNumber: String) : VehicleState()
    object VehicleEmpty : VehicleState()
}
