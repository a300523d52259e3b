/*
 * Action carrying the driver's updated DriverStatus as an EventAction.Action value.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

data class DriverStatusUpdatedAction(val status: DriverStatus) : EventAction.Action
