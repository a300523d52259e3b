/*
 * Looks up the first active booking and posts which extras button action to offer. The choice
 * depends on whether adding extras is allowed and whether any non-metered extra may be removed or
 * edited.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import app.resources.PriceFormatter as ExtrasActionData
import app.repository.BookingRepositoryHolder

class PriceExtrasActionCoroutine(private val viewModel: JobDetailsViewModel) {
    suspend fun run() {
        // No active booking or no price ends the run without posting any state.
        val booking = BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() ?: return
        val price = booking.price ?: return
        
        val extrasSettings = price.settings.extrasSettings
        
        val actions = price.extras
            .filter { it.code != "METERED_EXTRA" }
            .filter { it.settings?.allowRemove == true || it.settings?.allowEdit == true }
        
        // With adding disallowed and no editable extras, nothing is posted.
        if (extrasSettings.allowAdd) {
            if (actions.any()) {
                viewModel.postState(ExtraButtonActionState.ChooseActionForExtra(ExtrasActionData()))
            } else {
                viewModel.postState(ExtraButtonActionState.AddExtra(ExtrasActionData()))
            }
        } else if (actions.any()) {
            viewModel.postState(ExtraButtonActionState.EditExtra(ExtrasActionData()))
        }
    }
}
