package com.telsaria.taxi.mobile.driver.db.data.events

/**
 * Action that closes the relate-to-area dialog
 */
object ClosePriteLorDialog : UiEffect.Action
