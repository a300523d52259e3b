/*
 * Handles the choice of an account for the active booking. An account with exactly one service
 * goes straight to changing to that service; otherwise the service has to be chosen.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.repository.BookingRepositoryHolder
import java.util.UUID
import kotlin.collections.last

/**
 * Select account for booking
 */
 suspend fun ChangeAccountViewModel.selectAccount(accountId: UUID) {
    // If there is no active booking or the id matches no loaded account, it returns without
    // posting any state.
    val booking =
        BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() ?: return
    val account = accounts.firstOrNull { it.id == accountId } ?: return
    // With one service, last() is that service; with zero or several, SelectServiceState is
    // posted.
    val state: ChangeAccountViewModel.State = if (account.availableServices.size == 1) {
        ChangeAccountViewModel.State.ChangeServiceState(booking.id, account.id, account.availableServices.last())

    } else {
        ChangeAccountViewModel.State.SelectServiceState(account.id)
    }
    postState(state)
}
