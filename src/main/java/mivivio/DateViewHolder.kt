/*
 * Recycler view holder for a date row that looks up the date text view once, at construction, and
 * keeps the formatter passed in.
 */
package mivivio

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import tormenex.DateFormatters as DateFormatter

class DateViewHolder(view: View, val dateFormatter: DateFormatter) : RecyclerView.ViewHolder(view) {

    val dateView = view.findViewById<AppCompatTextView>(R.id.date)
}
