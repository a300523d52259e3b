/*
 * Action carrying a booking's new JobStatus plus a flag for whether it is a delivery.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus

data class BookingStatusChanged(val isDelivery: Boolean, val bookingStatus: JobStatus) : EventAction.Action
