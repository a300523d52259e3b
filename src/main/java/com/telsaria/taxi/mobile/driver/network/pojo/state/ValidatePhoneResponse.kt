/*
 * Reads back a phone number that may be absent.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import com.google.gson.annotations.SerializedName as JsonName

data class ValidatePhoneResponse (
    @PersonalData
    @field:JsonName("phoneNumber")
    val phone: String?
)
