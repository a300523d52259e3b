package driver.news

import app.screen.DaysPeriodRequest

/**
 * Switches the news list to a new day count by emitting a request.
 */
class TimePeriodUpdateJob(private val viewModel: DriverNewsViewModel, private val days: Int) {
    suspend operator fun invoke() = viewModel.periodRequests.emit(DaysPeriodRequest(days))
}
