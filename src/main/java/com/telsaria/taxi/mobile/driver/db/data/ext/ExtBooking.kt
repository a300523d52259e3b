/*
 * Open, serializable base type with no fields and only a no-argument constructor.
 */
package com.telsaria.taxi.mobile.driver.db.data.ext

import java.io.Serializable

open class ExtBooking: Serializable {

    constructor()

}
