/*
 * Action wrapping one DriverNews item so it can travel as an EventAction.Action.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import com.telsaria.taxi.mobile.driver.db.data.DriverNews

data class DriverNewsAction(val news: DriverNews) : EventAction.Action
