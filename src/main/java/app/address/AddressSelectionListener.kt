package app.address

import com.telsaria.taxi.mobile.driver.db.data.Address

/** Gets the address the driver picked from a suggestions list. */
typealias AddressSelectionListener = (Address) -> Unit
