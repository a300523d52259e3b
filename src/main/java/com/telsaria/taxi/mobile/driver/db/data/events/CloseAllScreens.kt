/*
 * Stateless singleton action effect; every emission is the same instance.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

object CloseAllScreens : UiEffect.Action
