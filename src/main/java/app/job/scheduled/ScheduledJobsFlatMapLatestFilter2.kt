package app.job.scheduled

import c5.f2_2
import c5.g2_2
import c5.h1_2
import app.repository.AvailableScheduledJobsProvider
import app.repository.DatabaseHolder
import app.jobdetails.JobFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ScheduledJobsFlatMapLatestFilter2(
    private val filter: JobFilter
) : CoroutineLambda<Unit>() {

    suspend fun execute(collector: FlowCollector<Any?>): Unit {
        val database = DatabaseHolder.getDatabase()
        val config = g2_2(20, 58)

        collector.emitAll(h1_2(
            f2_2(AvailableScheduledJobsProvider(database, filter), null),
            null,
            config,
            null
        ).f)
    }
}
