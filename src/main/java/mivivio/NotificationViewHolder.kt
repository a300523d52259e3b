/*
 * Recycler view holder for a notification row that finds its title, body, time and read-status
 * views once, at construction, so later use needs no further lookups; it also keeps the time
 * formatter and an optional callback that may be null.
 */
package mivivio

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import tormenex.DateFormatters as DateFormatter
import tormenex.DriverNewsCallback

class NotificationViewHolder(
    view: View,
    val timeFormatter: DateFormatter,
    val listener: DriverNewsCallback?
) : RecyclerView.ViewHolder(view) {

    val titleView = view.findViewById<AppCompatTextView>(R.id.title)
    val bodyView = view.findViewById<AppCompatTextView>(R.id.body)
    val timeView = view.findViewById<AppCompatTextView>(R.id.time)
    val readStatusView = view.findViewById<AppCompatImageView>(R.id.readStatus)
}
