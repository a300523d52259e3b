/*
 * Wraps one phone number to send in a request.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import com.google.gson.annotations.SerializedName as JsonName

data class ValidatePhoneRequest (
        @PersonalData
        @field:JsonName("phoneNumber")
        val phone: String
)
