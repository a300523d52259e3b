/*
 * Values for NetworkState.activeTransport, where NONE means no active transport.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class NetworkTransport {
    WIFI,
    CELLULAR,
    OTHER,
    NONE
}
