/*
 * Wraps a Booking as a list item and hands the selection listener to ListItem.
 */
package quavirix.adapter

import app.ui.list2.ListItem
import com.telsaria.taxi.mobile.driver.db.data.Booking
import quavirix.QuaviRixSelectionListener

class BookingItem(
    val booking: Booking,
    context: QuaviRixSelectionListener
) : ListItem(context)
