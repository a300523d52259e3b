package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import md.JsonName

data class ValidatePhoneRequest (
        @PersonalData
        @field:JsonName("phoneNumber")
        val phone: String
)
