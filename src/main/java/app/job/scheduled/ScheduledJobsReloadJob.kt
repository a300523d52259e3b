/*
 * Re-emits the latest filter from filterFlow's replay cache back into that same flow.
 */
package app.job.scheduled

import cyvevik.CoroutineLambda
import kotlin.collections.last

class ScheduledJobsReloadJob(private val viewModel: ScheduledJobsViewModel) : CoroutineLambda<Unit>() {
    override suspend fun execute(): Unit {
        val flow = viewModel.filterFlow
        // last() throws NoSuchElementException when the replay cache is empty.
        val lastFilter = flow.replayCache.last()

        flow.emit(lastFilter)
    }
}
