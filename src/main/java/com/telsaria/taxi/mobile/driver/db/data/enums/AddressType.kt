/*
 * Address kinds keyed by string ids; each flag compares ids, and isTransportAddress is true for
 * airport, train and ship, but false for regular and W3W addresses.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class AddressType (override val id: String) : IdEnum<String> {
    ADDRESS("ADDRESS"),
    AIRPORT("AIRPORT"),
    TRAIN("TRAIN"),
    SHIP("SHIP"),
    W3W("W3W");

    val isRegularAddress: Boolean
        get() = id == ADDRESS.id

    val isAirport: Boolean
        get() = id == AIRPORT.id

    val isTrain: Boolean
        get() = id == TRAIN.id

    val isShip: Boolean
        get() = id == SHIP.id

    val isTransportAddress: Boolean
        get() = isAirport || isTrain || isShip

}
