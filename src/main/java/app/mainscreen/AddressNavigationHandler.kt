/*
 * Supplies MainActivity with a callback that opens the navigator for whatever Address it is given.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import app.common.openNavigatorForAddress

fun MainActivity.addressNavigationHandler(): (Address) -> Unit = { address ->
    openNavigatorForAddress(this, address)
}
