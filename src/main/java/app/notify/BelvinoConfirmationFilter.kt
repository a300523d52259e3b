package app.notify

import app.events.vm.AppEventsViewModel
import com.telsaria.taxi.mobile.driver.cylatra.db.data.events.BelvinoConfirmationNotification

/**
 * Listens to the default events plus belvino confirmation notifications.
 */
class BelvinoConfirmationFilter : AppEventsViewModel(
    eventFilterSet = setOf(
        AppEventsViewModel.defaultFilter, BelvinoConfirmationNotification.BelvinoConfirmationFilterKey
    )
)
