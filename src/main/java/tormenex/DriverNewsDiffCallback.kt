/*
 * Lets DiffUtil compare news list rows. News rows match by id, and date headers match when they
 * fall on the same day. A news row never matches a date header.
 */
package tormenex

import androidx.recyclerview.widget.DiffUtil
import dates.isSameDay

class DriverNewsDiffCallback : DiffUtil.ItemCallback<DriverNewsItem>() {
	override fun areItemsTheSame(oldItem: DriverNewsItem, newItem: DriverNewsItem): Boolean {
		if (oldItem is DriverNewsItem.NewsItem && newItem is DriverNewsItem.NewsItem) {
			return oldItem.news.id == newItem.news.id
		}
		if (oldItem is DriverNewsItem.DateItem && newItem is DriverNewsItem.DateItem) {
			return oldItem.date.isSameDay(newItem.date)
		}
		return false
	}

	override fun areContentsTheSame(oldItem: DriverNewsItem, newItem: DriverNewsItem): Boolean {
		if (oldItem is DriverNewsItem.NewsItem && newItem is DriverNewsItem.NewsItem) {
			val oldNews = oldItem.news
			val newNews = newItem.news
			// A change to any of these fields, including wasRead, rebinds the row in place.
			return oldNews.title == newNews.title && oldNews.body == newNews.body && oldNews.date == newNews.date && oldNews.wasRead == newNews.wasRead
		}

		if (oldItem is DriverNewsItem.DateItem && newItem is DriverNewsItem.DateItem) {
			// Headers use the same-day test for both identity and content, so a time change within
			// the day neither moves nor rebinds them.
			return oldItem.date.isSameDay(newItem.date)
		}

		return false
	}

}
