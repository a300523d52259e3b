/*
 * Whether a card security code is required: never, for every card, or only new cards.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class CvcMandatoryType (override val id: String) : IdEnum<String> {

    NONE("NONE"),
    ALL_CARDS("ALL_CARDS"),
    ONLY_NEW_CARDS("ONLY_NEW_CARDS")

}
