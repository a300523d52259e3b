/*
 * Treats two bookings as equal when their stop-action and add-stop availability, short-caption
 * flag, current stop, stops, status and journey all match, so any other field may differ.
 */
package app.driver.menu

import com.stripe.android.uicore.forms.FormFieldEntry as FieldError
import com.telsaria.taxi.mobile.driver.db.data.Booking

class BookingComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean {
        return old.isStopActionsAvailable() == new.isStopActionsAvailable() &&
                old.isAddStopAvailable() == new.isAddStopAvailable() &&
                old.isDisplayShortCaption == new.isDisplayShortCaption &&
                old.currentStop == new.currentStop &&
                old.stops == new.stops &&
                old.status == new.status &&
                old.journey == new.journey
    }
}

/**
 * The lambda takes the flag first and the text second, then passes them to the FieldError
 * constructor in the opposite order.
 */
val createFieldError: (Boolean, String) -> FieldError = { value, text -> FieldError(text, value) }
