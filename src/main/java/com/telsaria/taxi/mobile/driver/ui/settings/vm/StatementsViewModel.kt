/*
 * Loads a year's statements once per year change, groups them by the month of their start date,
 * and serves the selected month's list as screen state while publishing the month and year pair
 * through period. selectYear cancels any running load, posts a loading state and, on success,
 * rebuilds statementsByMonth and re-selects selectedMonth. selectMonth only reads that cached map.
 * setPeriod routes picker changes to selectMonth for the same year and to selectYear otherwise.
 */
package com.telsaria.taxi.mobile.driver.ui.settings.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Statement
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import reports.ReportListItem
import app.repository.LazyHolder
import kotlinx.coroutines.Job
import app.common.getFormattedString
import app.viewmodel.BaseViewModel
import java.util.Calendar
import java.util.UUID

/**
 * vm экрана отчетов
 *
 */
class StatementsViewModel : BaseViewModel() {

    private val _period = MutableLiveData<Pair<Int, Int>>()
    val period: MutableLiveData<Pair<Int, Int>> = _period
    /**
     * Reused to pull year and month out of each statement date, so after a load it holds the last
     * statement's date rather than the current time.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Starts at 0, so the init call to selectYear always differs and triggers the first load.
     */
    var currentYear: Int = 0
    /**
     * Calendar.MONTH is zero-based, with January as 0; statementsByMonth keys use the same scale.
     */
    var selectedMonth: Int = calendar.get(Calendar.MONTH)
    var statementsByMonth: Map<Int, List<Statement>> = emptyMap()
    var loadJob: Job? = null

    init {
        selectYear(calendar.get(Calendar.YEAR))
    }

    /**
     * Выбор месяца в календаре
     * Загрузка списка отчетов за выбранный месяц
     *
     * @param month
     * Месяц, выбранный в календаре
     */
    fun selectMonth(month: Int) {
        selectedMonth = month
        _period.postValue(selectedMonth to currentYear)
        // An empty map means the year has no statements, including while loading or after a failed
        // load, and gets the empty-result text; a missing key means only this month is empty.
        if (statementsByMonth.isEmpty()) {
            postState(State.EmptyStatementsState(getFormattedString(R.string.statements_empty_result)))
        } else {
            statementsByMonth[selectedMonth]?.let { statements ->
                postState(State.StatementsState(statements))
            } ?: postState(State.EmptyStatementsState(getFormattedString(R.string.statements_empty_reports_error)))
        }
    }

    /**
     * The month and year the pickers show: a new year loads it and then shows [month] within it.
     */
    fun setPeriod(month: Int, year: Int) {
        // The same year only switches months without reloading; otherwise selectedMonth is set
        // first, so the load ends by showing that month.
        if (year == currentYear) selectMonth(month) else {
            selectedMonth = month
            selectYear(year)
        }
    }

    /**
     * Загрузка списка отчетов за выбранный год
     *
     * @param year
     * Год, выбранный в календаре
     */
    fun selectYear(year: Int) {
        // Repeated calls for the current year do nothing, so they neither reload nor re-post
        // state.
        if (currentYear != year) {
            currentYear = year
            _period.postValue(selectedMonth to currentYear)
            postState(State.LoadingStatementsState)
            // Cancelling the previous job stops an earlier, slower year from overwriting this
            // year's map.
            loadJob?.cancel()
            loadJob = launch {
                val statementsState = LazyHolder.lazyInstance.value
                    .loadReportPage(year)
                // Cleared before the result is examined, so an empty or failed load leaves no
                // months from the previous year.
                statementsByMonth = emptyMap()
                when (statementsState) {
                    is ScreenState.Success<*> -> {
                        (statementsState.data as? List<Statement>)?.let { statements ->
                            statementsByMonth = statements
                                .filter { statement ->
                                    calendar.time = statement.period.startDate
                                    // A statement whose period starts in another year is dropped,
                                    // for example one starting in December of the year before.
                                    calendar.get(Calendar.YEAR) == year
                                }
                                .sortedBy { it.period.number }
                                .groupBy { statement ->
                                    calendar.time = statement.period.startDate
                                    // Groups by zero-based month; groupBy keeps the sorted order,
                                    // so each month's list stays ordered by period number.
                                    calendar.get(Calendar.MONTH)
                                }
                            // Re-selects the remembered month so the new year's data is posted;
                            // this also posts period again.
                            selectMonth(selectedMonth)
                        }
                    }
                    is ScreenState.Empty -> {
                        postState(State.EmptyStatementsState(getFormattedString(R.string.statements_empty_result)))
                    }
                    else -> postState(statementsState)
                }
            }
        }
    }

    sealed class State : ScreenState() {

        /**
         * Список отчетов за выбранный период
         */
        class StatementsState(val statements: List<Statement>
        ) : State()

        /**
         * Список отчетов пуст
         *
         * @property message
         * Сообщение об отсутствии отчетов
         */
        class EmptyStatementsState(val message: String) : State()

        /**
         * Загрузка отчетов
         */
        object LoadingStatementsState : State()

        /**
         * Список отчетов для выбранной выписки
         */
        data class ReportsState(
            val statementId: UUID,
            val reportItems: ArrayList<ReportListItem>
        ) : State()

    }
}
