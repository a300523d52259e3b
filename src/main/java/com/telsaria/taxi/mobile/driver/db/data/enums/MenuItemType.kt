package com.telsaria.taxi.mobile.driver.db.data.enums

/**
 * An entry of the main menu: its label and icon. Flavours add their own entries beside
 * MenuItemTypeImpl.
 */
interface MenuItemType {
    var textResId: Int
    val iconResId: Int
}
