/*
 * Reply with a mutable number string and an optional final price that defaults to null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.FinalPrice

open class FinishJobResponse(
    var number: String,
    val price: FinalPrice? = null
)
