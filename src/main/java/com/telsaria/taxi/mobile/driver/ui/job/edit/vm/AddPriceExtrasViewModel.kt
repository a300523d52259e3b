/*
 * Loads the price extra templates of the first active booking and posts them as list items to
 * choose an extra from. The templates field keeps the loaded set. updateTemplates can be called
 * again to repost the list with checked flags taken from selectedExtra.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.repository.BookingRepositoryHolder
import app.ui.pricing.AddPriceExtraListItem
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import com.telsaria.taxi.mobile.driver.db.data.PriceExtraTemplate

class AddPriceExtrasViewModel : BaseViewModel() {
    val templates = ArrayList<PriceExtraTemplate>()
    var selectedExtra: PriceExtra? = null

    init {
        launch {
            // Without an active booking nothing is posted.
            val booking = BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() ?: return@launch
            templates.addAll(booking.price!!.settings.extrasSettings.extraTemplates)
            updateTemplates(templates)
        }
    }

    fun updateTemplates(templates: List<PriceExtraTemplate>) {
        // The metered extra is left out of the choosable list.
        val newList = templates.filterNot { it.code == "METERED_EXTRA" }
        val list = newList.map { template ->
            AddPriceExtraListItem(
                    extraTemplate = template,
                    isChecked = selectedExtra?.templateId == template.id
            )
        }.toMutableList() as ArrayList<AddPriceExtraListItem>
        postState(State.AvailableExtraTemplates(list))
    }

    sealed class State : ScreenState() {
        class AvailableExtraTemplates(val templates: ArrayList<AddPriceExtraListItem>) : State()
    }
}
