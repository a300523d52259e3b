/*
 * Carries a single Address value, which is allowed to be null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.address

import com.telsaria.taxi.mobile.driver.db.data.Address

data class AddressDetailsResponse(val address: Address?)
