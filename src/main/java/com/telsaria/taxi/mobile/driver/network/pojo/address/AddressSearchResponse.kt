/*
 * Carries the Address results as a list that is itself never null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.address

import com.telsaria.taxi.mobile.driver.db.data.Address

data class AddressSearchResponse(val addresses: List<Address>)
