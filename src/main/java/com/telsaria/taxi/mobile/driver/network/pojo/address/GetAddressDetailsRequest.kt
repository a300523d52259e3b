/*
 * Names one address of a job by caption and AddressType; data is nullable and notes defaults to
 * null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.address

import com.telsaria.taxi.mobile.driver.db.data.enums.AddressType
import java.util.UUID

data class GetAddressDetailsRequest(
        val jobId: UUID,
        val caption: String,
        val addressType: AddressType,
        val data: String?,
        val notes: String? = null
)
