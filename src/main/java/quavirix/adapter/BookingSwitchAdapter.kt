/*
 * Lists bookings for switching between them. Each row is a BookingItem shown in a
 * BookingViewHolder built from the item layout. onBindViewHolder does the binding: it sets a click
 * listener, highlights the current booking and fills the number, the coloured status, the first
 * stop's address and the date.
 */
package quavirix.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.getColorCompat
import app.ui.list2.FilteredItemAdapter
import app.ui.list2.ListItem
import com.telsaria.taxi.mobile.driver.databinding.LayoutQuaviRixItemBinding
import com.telsaria.taxi.mobile.driver.ui.main.views.StatusTextView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import quavirix.item.BookingClickListener
import quavirix.item.BookingViewHolder

class BookingSwitchAdapter : FilteredItemAdapter<ListItem, RecyclerView.ViewHolder> {
    /**
     * Starts with an empty list.
     */
    constructor() : super(ArrayList())

    constructor(items: ArrayList<ListItem>) : super(items)

    override val layoutRes: Int = R.layout.layout__switch_job_item

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as BookingViewHolder
        item as BookingItem
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return BookingViewHolder(LayoutQuaviRixItemBinding.bind(itemView))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as BookingViewHolder
        // Every item at a bound position must be a BookingItem, or the cast throws.
        val item = items[position] as BookingItem

        viewHolder.itemView.apply {
            setOnClickListener(BookingClickListener(item))
            val booking = item.booking
            // The background is set in both branches because a recycled view would otherwise keep
            // the previous row's colour.
            if (booking.current) {
                setBackgroundColor(getColorCompat(R.color.switch_job_dialog_selected_bg))
            } else {
                setBackgroundColor(Color.TRANSPARENT)
            }

            with(viewHolder.binding) {
                numberTextView.text =
                    context.getString(R.string.jobSlidingDetailsFragment_number, booking.number)
                statusTextView.text = booking.status.toString(booking.isDelivery())

                val statusColorRes = StatusTextView.StatusColorMapper.getTextColor(booking.status)
                // A mapper result of 0 means there is no colour resource, so the current text
                // colour is left unchanged.
                if (statusColorRes != 0) {
                    statusTextView.setTextColor(statusTextView.getColorCompat(statusColorRes))
                }
                val bgColorRes = StatusTextView.StatusColorMapper.getBackgroundColor(booking.status)
                // As with the text colour, 0 leaves the existing background in place.
                if (bgColorRes != 0) {
                    statusTextView.setBackgroundResource(bgColorRes)
                }

                // first() throws NoSuchElementException if the booking has no stops.
                jobPickUpTextView.text = booking.stops.first().address.format()
                jobDateTextView.text = viewHolder.dateFormat.value.format(booking.date)
            }
        }
    }
}
