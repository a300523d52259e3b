/*
 * Singleton action effect with no data, so all emissions are equal.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

object CloseRankFragment : UiEffect.Action
