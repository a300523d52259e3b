/*
 * Loads the accounts that a booking's account settings list as available, and posts them for
 * display. Loading is posted first. Empty follows if the booking, account, settings or list is
 * missing or empty; otherwise Success follows with the accounts field.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Account
import logging.LogMasker
import java.util.UUID

class ChangeAccountViewModel(private val bookingId: UUID) : BaseViewModel() {
    val accounts = ArrayList<Account.Settings.AvailableAccount>()

    init {
        postState(ScreenState.Loading)
        launch {
            val accountList = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)?.account?.settings?.availableAccounts

            if (accountList.isNullOrEmpty()) {
                LogMasker.logWarning("Illegal state: account list is empty")
                postState(ScreenState.Empty)
            } else {
                LogMasker.logWarning("Show account list, count = ${accountList.size} ")
                // Cleared first so the field holds only this load's accounts, the same list given
                // to Success.
                accounts.clear()
                accounts.addAll(accountList)
                postState(ScreenState.Success(accounts))
            }
        }
    }

    /**
     * Carry the ids picked on this screen.
     */
    sealed class State : ScreenState() {
        class SelectServiceState(val accountId: UUID) : State()
        class ChangeServiceState(val bookingId: UUID, val accountId: UUID, val serviceId: UUID) : State()
    }
}
