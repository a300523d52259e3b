package app.job.scheduled

import xv.u_2

class ScheduledJobsReloadJob(private val viewModel: ScheduledJobsViewModel) : CoroutineLambda<Unit>() {
    suspend fun execute(): Unit {
        val flow = viewModel.filterFlow
        val lastFilter = u_2.L(flow.replayCache)

        flow.emit(lastFilter)
    }
}
