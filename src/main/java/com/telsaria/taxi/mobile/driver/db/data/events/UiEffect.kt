package com.telsaria.taxi.mobile.driver.db.data.events

/**
 * Represents an immediate UI change.
 */
interface UiEffect {

    /**
     * UI effect that performs an action
     */
    interface Action: UiEffect

    /**
     * UI effect that triggers navigation
     */
    interface Navigation: UiEffect

}
