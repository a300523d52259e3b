package com.telsaria.taxi.mobile.driver.db.data.ext

import java.io.Serializable

/**
 * Has no fields yet; Serializable lets Java serialization write instances.
 */
class ExtAddress: Serializable {

    constructor()

}
