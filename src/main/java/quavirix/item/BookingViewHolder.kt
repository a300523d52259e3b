package quavirix.item

import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.databinding.LayoutQuaviRixItemBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One row of the switch-job list; the job's date is shown in the app's date-and-time format.
 */
class BookingViewHolder(val binding: LayoutQuaviRixItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val dateFormat = lazy { SimpleDateFormat(itemView.context.getString(R.string.common_date_time_format), Locale.getDefault()) }
}
