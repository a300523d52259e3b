package tormenex

import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.common.containsHtmlTag
import app.common.getFormattedString
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import dates.isSameDay
import mivivio.DateViewHolder
import mivivio.NotificationViewHolder
import java.util.Calendar
import java.util.UUID

/**
 * Mixes news rows and date rows in one list. Unread news is reported as read when it is bound.
 */
internal class DriverNewsAdapter : PagingDataAdapter<DriverNewsItem, RecyclerView.ViewHolder>(DriverNewsDiffCallback()) {
	private val dateFormatters = DateFormatters()

	/**
	 * Ids already passed to onNewsRead.
	 */
	val readNewsIds = mutableSetOf<UUID>()
	var onNewsRead: (newsId: UUID) -> Unit = { _ -> }

	/**
	 * These view type values must match the branches in onCreateViewHolder, where any type other
	 * than 0 builds a date holder.
	 */
	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		return when (item) {
			is DriverNewsItem.NewsItem -> 0
			is DriverNewsItem.DateItem -> 1
			else -> throw IllegalArgumentException()
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// If no item is returned, the holder is left as it was.
		val item = getItem(position) ?: return
		when (item) {
			is DriverNewsItem.NewsItem -> {
				val viewHolder = holder as NotificationViewHolder
				viewHolder.titleView.text = item.news.title
				Linkify.addLinks(viewHolder.bodyView!!, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.WEB_URLS)
				viewHolder.bodyView.movementMethod = LinkMovementMethod.getInstance()
				val htmlBody = item.news.body
				viewHolder.bodyView.text = if (htmlBody.containsHtmlTag()) {
					Html.fromHtml(htmlBody, Html.FROM_HTML_MODE_LEGACY)
				} else {
					htmlBody
				}
				viewHolder.timeView.text = viewHolder.timeFormatter.timeFormat.format(item.news.date)
				viewHolder.readStatusView.isVisible = item.news.wasRead
				// This goes through markNewsRead, which filters out ids that were already
				// reported.
				if (!item.news.wasRead) {
					viewHolder.listener?.invoke(item.news.id)
				}
			}
			is DriverNewsItem.DateItem -> {
				val viewHolder = holder as DateViewHolder
				val formatters = viewHolder.dateFormatter
				val date = item.date
				val now = TimeSync.now()
				// Both calendars use the default time zone and locale, so the year and era checks
				// follow the device settings.
				val dateCalendar = Calendar.getInstance()
				dateCalendar.time = date
				val nowCalendar = Calendar.getInstance()
				nowCalendar.time = now
				// Dates of earlier years are shown with the year, today's date gets its own label
				viewHolder.dateView.text = if (dateCalendar.get(Calendar.ERA) == nowCalendar.get(Calendar.ERA) && dateCalendar.get(Calendar.YEAR) < nowCalendar.get(Calendar.YEAR)) {
					formatters.dateWithYearFormat.format(date)
				} else if (date.isSameDay(now)) {
					getFormattedString(R.string.common_date_today)
				} else {
					formatters.dateFormat.format(date)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return when (viewType) {
			0 -> {
				val view = inflater.inflate(R.layout.layout__driver_news_item, parent, false)
				// All holders share one DateFormatters instance owned by the adapter.
				NotificationViewHolder(view, dateFormatters, DriverNewsCallback(this, 0))
			}
			else -> {
				val view = inflater.inflate(R.layout.layout__driver_news_date_item, parent, false)
				DateViewHolder(view, dateFormatters)
			}
		}
	}
}
