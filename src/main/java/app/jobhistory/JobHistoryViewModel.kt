/*
 * Holds the job history screen's selected period and turns each period change into a paged list of
 * history items. updatePeriod stores the period in currentRequest, then onCurrentRequestUpdate
 * combines it with the saved driver id and the current filterType into a request emitted on
 * requests. state switches to a new BookingsUseCase pipeline for each request and cancels the
 * previous one. Construction sets a default period, so a first request is emitted immediately if a
 * driver id is saved.
 */
package app.jobhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bookingdetails.FilterPeriod
import app.bookingdetails.JobHistoryItem
import app.core.AppPrefs
import app.viewmodel.BaseViewModel

import androidx.paging.PagingData
import com.telsaria.taxi.mobile.driver.db.data.enums.HistoryFilterType
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListRequest
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import logging.LogMasker

open class JobHistoryViewModel : BaseViewModel () {

    /**
     * Replays the last request, so the one emitted from init during construction still reaches
     * state, whose collection only starts after this initializer block.
     */
    private val requests = MutableSharedFlow<HistoryListRequest>(1)

    var filterType = HistoryFilterType.ALL

    val currentRequest = MutableLiveData<FilterPeriod>()

    init {
        setDefaultPeriod()
    }

    /**
     * transformLatest drops the running paging pipeline when a newer request arrives; Eagerly
     * starts collecting at once with an empty PagingData as the initial value.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN") val state: StateFlow<PagingData<JobHistoryItem>> = requests.transformLatest {
        emitAll(
            ListFlowMapper(
                HistoryFlowMapper(
                    BookingsUseCase(startEpoch = it.periodStart, endEpoch = it.periodEnd, filter = it.filter, driverId = it.driverId).items
                )
            )
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    fun updatePeriod(startDate: Date, endDate: Date) {
        val filterPeriod = FilterPeriod(startDate, endDate)
        currentRequest.setValue(filterPeriod)
        onCurrentRequestUpdate()
    }

    /**
     * Nothing is emitted when no period is set or when the saved driver id is missing or blank; a
     * non-blank value that is not a UUID makes UUID.fromString throw here.
     */
    fun onCurrentRequestUpdate(){
        currentRequest.value?.let {
            val savedDriverId = AppPrefs.preferences.getString("DRIVER_ID", null)
            val driverId = if (savedDriverId != null && !savedDriverId.isBlank()) UUID.fromString(savedDriverId) else null
            driverId?.let {uuid ->
                LogMasker.logWarning("onCurrentRequestUpdate periodStart:${it.startDate}, periodEnd:${it.endDate}, filterType:$filterType")
                launch {
                    requests.emit(
                        HistoryListRequest(
                                periodStart = it.startDate,
                                periodEnd = it.endDate,
                                filter = filterType,
                            driverId = uuid,
                        )
                    )
                }
            }
        }
    }

    /**
     * Covers yesterday and today in device local time: at 14:30 on the 10th, the end is the 10th
     * at 23:59:59.999 and the start is the 9th at 00:00:00.000.
     */
    open fun setDefaultPeriod() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val periodEnd = calendar.time
        // The end time is read before stepping back a day because calendar.time takes a copy of
        // the moment; the calendar itself is then reused for the start.
        calendar.add(Calendar.DATE, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val periodStart = calendar.time
        updatePeriod(periodStart, periodEnd)
    }
}
