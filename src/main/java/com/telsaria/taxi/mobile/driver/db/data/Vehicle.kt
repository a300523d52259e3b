/*
 * Serializable vehicle record with registration, model, services and licenses; its helper treats
 * two vehicles as matching on registration number and model alone.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

class Vehicle(
        val regNumber: String,
        val model: String,
        val services: List<String>,
        val licenses: List<License>
) : Serializable {

    fun equalByModelAndRegNumber(other: Vehicle?): Boolean {
        if (this === other) return true
        if (other == null) return false
        return regNumber == other.regNumber && model == other.model
    }

}
