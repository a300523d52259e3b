/*
 * Marks one news item as read for the driver via the repository.
 */
package driver.news

import app.repository.NewsRepositoryHolder
import java.util.UUID

class ReadNewsJob(private val newsId: UUID) {
    suspend operator fun invoke() {
        NewsRepositoryHolder.getNewsRepository().readNewsForDriver(newsId)
    }
}
