/*
 * Builds a paging stream of scheduled jobs for one JobFilter and forwards each PagingData it
 * produces into the caller's collector.
 */
package app.job.scheduled


import cyvevik.CoroutineLambda
import androidx.paging.PagingConfig
import androidx.paging.Pager
import app.repository.DatabaseHolder
import app.repository.ScheduledJobsFactory
import app.jobdetails.JobFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ScheduledJobsFlatMapLatestFilter(
    private val filter: JobFilter
) : CoroutineLambda<Unit>() {

    suspend fun execute(collector: FlowCollector<Any?>): Unit {
        val database = DatabaseHolder.getDatabase()
        // Page size 20, prefetch distance 58; the initial load keeps the library default of three
        // pages (60 items).
        val config = PagingConfig(20, 58)

        collector.emitAll(Pager(
            config,
            null,

            ScheduledJobsFactory(database, filter)
        ).flow)
    }
}
