/*
 * Chat sender kinds, passenger or controller, each with a string id and a flag comparing it.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class ChatMessageType(override val id: String) : IdEnum<String> {
    PASSENGER("PASSENGER"),
    CONTROLLER("CONTROLLER");

    val isPassenger: Boolean
        get() = id == PASSENGER.id

    val isController: Boolean
        get() = id == CONTROLLER.id
}
