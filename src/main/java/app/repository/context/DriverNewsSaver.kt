/*
 * Holds one news item and writes it through the shared news repository when save is called.
 */
package app.repository.context

import app.repository.NewsRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.DriverNews

class DriverNewsSaver(
    private val news: DriverNews,
) {
    suspend fun save() {
        NewsRepositoryHolder.getNewsRepository().saveNews(news)
    }
}
