/*
 * News list rows are either a news entry or a date header.
 */
package tormenex

import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import java.util.Date

sealed class DriverNewsItem {
	class NewsItem(val news: DriverNews) : DriverNewsItem()
	class DateItem(val date: Date) : DriverNewsItem()
}
