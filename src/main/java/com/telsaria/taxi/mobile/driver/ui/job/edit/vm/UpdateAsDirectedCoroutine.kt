/*
 * Saves the current as-directed time on the booking, then posts AsDirectedTimeUpdated once the
 * repository call returns.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.repository.BookingRepositoryHolder

/**
 * Update the As Directed time
 */
 suspend fun EditAsDirectedTimeViewModel.updateAsDirected() {
    BookingRepositoryHolder.getBookingRepository().updateAsDirectedHours(bookingId, asDirectedTime)
    postState(EditAsDirectedTimeViewModel.State.AsDirectedTimeUpdated)
}
