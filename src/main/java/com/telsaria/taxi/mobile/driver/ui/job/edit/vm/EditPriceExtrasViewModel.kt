/*
 * Loads the price extras of the first active booking and publishes them as screen states. The view
 * model posts a loading state, waits for the booking, copies its extras into loadedExtras, then
 * lets displayExtras turn them into list items.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import app.ui.pricing.ExtrasListItem
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel

class EditPriceExtrasViewModel : BaseViewModel() {

    val loadedExtras = arrayListOf<PriceExtra>()

    init {
        postState(ScreenState.Loading)
        launch {
            // With no active booking the coroutine stops here, so the screen stays in the loading
            // state.
            val booking = BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() ?: return@launch
            booking.price?.extras?.let(loadedExtras::addAll)
            displayExtras(loadedExtras)
        }
    }

    fun displayExtras(extras: ArrayList<PriceExtra>) {
        // Metered extras are not editable here, so they are left out of the list
        val items = extras.filter { it.code != "METERED_EXTRA" }.map {
            ExtrasListItem(
                id = it.id,
                name = it.name,
                amount = it.amount,
                allowEdit = it.settings?.allowEdit ?: false,
                allowRemove = it.settings?.allowRemove ?: false
            )
        }.toMutableList() as ArrayList<ExtrasListItem>
        // Emptiness is checked after filtering, so a booking whose only extra is metered shows the
        // empty state.
        if (items.isEmpty())
            postState(ScreenState.Empty)
        else
            postState(State.DisplayedExtrasState(items))
    }

    sealed class State : ScreenState() {
        class DisplayedExtrasState(val extras: ArrayList<ExtrasListItem>) : State()
    }
}
