/*
 * Paged RecyclerView adapter that shows job history entries with date header rows between them.
 * getItemViewType maps each JobHistoryItem subtype to a layout id, and onCreateViewHolder uses
 * that id to choose a JobViewHolder or a DateViewHolder. onBindViewHolder then fills the holder:
 * jobs through populateJob with a debounced click routed to the listener, and headers with a
 * relative day label. DiffCallback matches jobs by id and headers by date, so paging updates
 * rebind only changed rows.
 */
package app.bookingdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import app.ui.list.DebouncedClickListener
import app.util.lazyUnsynchronized
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemJobHistoryBinding
import com.telsaria.taxi.mobile.driver.databinding.ViewHistoryJobDateBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The listener receives the adapter position and the job's history record on each click.
 */
class JobHistoryAdapter(
        private val listener: JobHistoryItemClickListener
) : androidx.paging.PagingDataAdapter<JobHistoryItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Both formatters use the default locale captured on first use; this one prints day and
     * abbreviated month without a year.
     */
    private val sameYearFormatter by lazyUnsynchronized {
        SimpleDateFormat("d MMM", Locale.getDefault())
    }
    private val otherYearFormatter by lazyUnsynchronized {
        SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    }

    class JobViewHolder(val binding: LayoutItemJobHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    class DateViewHolder(val binding: ViewHistoryJobDateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type is a layout id used only as a key. Job rows report view__item_job_list but are
     * inflated from layout__item_job_history.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is JobHistoryItem.HistoryItem -> R.layout.view__item_job_list
            is JobHistoryItem.DateSeparator -> R.layout.view__history_job_date
            else -> throw UnsupportedOperationException("Unknown history recycler item type ${getItem(position)?.javaClass?.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is left unbound.
        val item = getItem(position) ?: return
        when (item) {
            is JobHistoryItem.HistoryItem -> {
                val jobView = (holder as JobViewHolder).binding.jobHistoryListItemView

                // The background is reset on every bind, because holders are reused across rows.
                jobView.setBackgroundResource(R.drawable.selector__clickable_layout_rect)
                with(item.history) {
                    // Job type and dropoff station are always passed as null.
                    jobView.populateJob(
                            jobNumber = number,
                            jobType = null,
                            serviceName = service,
                            accountName = accountName,
                            date = date,
                            pickupAddress = convertToPickupAddress(),
                            dropoffStation = null,
                            cost = formattedPrice,
                            isWaitAndReturn = waitAndReturn,
                            isDestinationUnknown = destinationUnknown,
                            isAsDirected = asDirected,
                            jobStatus = status
                    )
                    // The click listener is replaced on each bind and reports the position
                    // captured at bind time.
                    jobView.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(view: View) = listener.W(position, item.history)
                    })
                }
            }
            is JobHistoryItem.DateSeparator -> {
                (holder as DateViewHolder).binding.title.text =
                        item.date.toDateText(holder.binding.root.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the job layout id gets a DateViewHolder.
        return if (viewType == R.layout.view__item_job_list) {
            JobViewHolder(
                    LayoutItemJobHistoryBinding.bind(
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.layout__item_job_history, parent, false)
                    )
            )
        } else {
            DateViewHolder(
                    ViewHistoryJobDateBinding.bind(
                            LayoutInflater.from(parent.context)
                                    .inflate(
                                            R.layout.view__history_job_date,
                                            parent,
                                            false
                                    )
                    )
            )
        }
    }

    /**
     * Compares year and day-of-year against today and against yesterday. Yesterday comes from
     * Calendar.add, so it crosses year ends correctly: on day 1 of a year it is the last day of
     * the previous year. Any other date in the current year prints day and month, and dates in
     * other years also include the year.
     */
    private fun Date.toDateText(context: Context): String {
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val date = Calendar.getInstance().also { it.time = this }

        return when {
            (today[Calendar.YEAR] == date[Calendar.YEAR]
                    && today[Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR]) ->
                context.getString(R.string.jobHistoryRecyclerFragment_today)
            (yesterday[Calendar.YEAR] == date[Calendar.YEAR]
                    && yesterday[Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR]) ->
                context.getString(R.string.jobHistoryRecyclerFragment_yesterday)
            (today[Calendar.YEAR] == date[Calendar.YEAR]) -> sameYearFormatter.format(this)
            else -> otherYearFormatter.format(this)
        }
    }

    class DiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<JobHistoryItem>() {
        /**
         * Only the listed fields are compared, so a change in any other history field, such as
         * waitAndReturn, does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: JobHistoryItem, newItem: JobHistoryItem): Boolean {
            return if (oldItem is JobHistoryItem.HistoryItem && newItem is JobHistoryItem.HistoryItem) {
                val oldH = oldItem.history
                val newH = newItem.history
                (oldH.id == newH.id &&
                        oldH.driverId == newH.driverId &&
                        oldH.number == newH.number &&
                        oldH.date == newH.date &&
                        oldH.pickupAddress == newH.pickupAddress &&
                        oldH.service == newH.service &&
                        oldH.status == newH.status &&
                        oldH.formattedPrice == newH.formattedPrice &&
                        oldH.accountName == newH.accountName)
            } else if (oldItem is JobHistoryItem.DateSeparator &&
                    newItem is JobHistoryItem.DateSeparator
            ) {
                // Two date headers have the same contents when they fall on the same day, even if
                // their times differ; mixed item types fall back to equals.
                DateUtils.isSameDay(oldItem.date, newItem.date)
            } else oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: JobHistoryItem, newItem: JobHistoryItem): Boolean {
            // A job and a header are never the same item. Header identity needs exactly equal
            // dates, while header contents only need the same day.
            return (oldItem is JobHistoryItem.HistoryItem && newItem is JobHistoryItem.HistoryItem &&
                            oldItem.history.id == newItem.history.id)
                    || (oldItem is JobHistoryItem.DateSeparator && newItem is JobHistoryItem.DateSeparator &&
                            oldItem.date == newItem.date)
        }
    }
}
