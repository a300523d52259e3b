/*
 * Holds the state for one booking. On creation it loads the booking, keeps its seen settings and
 * allocation date, and starts a timer job that runs until the computed seen deadline. At the same
 * time it watches displayed notifications and dismisses this booking's notification group whenever
 * one for it appears. cancelSeenTimer stops that timer and posts Cancelled to stateLiveData.
 */
package cyvevik

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import util.BooleanUtils
import app.core.CoordinatorHolder
import app.core.NotificationCoordinator
import app.injection2.DriverViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import logging.LogMasker
import app.repository.BookingRepositoryHolder
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class CyveVikViewModel(val bookingId: UUID) : BaseViewModel() {
    var seenSetting: Booking.Settings.Seen? = null
    var allocationDate: Date? = null
    var seenTimerJob: Job? = null
    val eventCoordinator: NotificationCoordinator = CoordinatorHolder.coordinator()
    /**
     * The value is built by DriverViewModelProvider on first read and cast to MutableLiveData of
     * ScreenState.
     */
    val stateHolder4: Lazy<MutableLiveData<ScreenState>> = ServiceLocator.lazyUnsynchronized { DriverViewModelProvider()() as MutableLiveData<ScreenState> }
    val stateLiveData = MutableLiveData<SeenState>()
    /**
     * ConfirmCyveVikCoroutine resets this to false whenever marking the job seen does not succeed.
     */
    val confirming: AtomicBoolean = AtomicBoolean(false)

    init {
        // Load the booking and start its seen timer
        launch {
            val booking: Booking? = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)
            booking?.let { b ->
                seenSetting = b.settings.seen
                allocationDate = b.allocationDate
                LogMasker.logWarning("Start seen booking timer, bookingId = $bookingId")
                seenSetting?.let { seenSetting ->
                    val seenDeadline: Date = seenSetting.calculateSeenDeadline(allocationDate!!)
                    seenTimerJob = this@CyveVikViewModel.launch(CyveVikTimerJob(seenDeadline, this@CyveVikViewModel, seenSetting))
                }
            }
        }

        // Dismiss the booking's notifications whenever a new one for it is displayed
        launch {
            LatestBookingEventFlow(eventCoordinator.displayedFlow, this@CyveVikViewModel)
                .filterNotNull()
                .collectLatest {
                    eventCoordinator.dismissGroup(AppNotification.GroupKey.Booking(bookingId))
                }
        }
    }

    fun cancelSeenTimer() {
        // This acts only while the timer is active, so repeated calls, or calls after the timer
        // has ended, post nothing.
        if (BooleanUtils.orFalse(seenTimerJob?.isActive)) {
            LogMasker.logError("Job ($bookingId) seen timer cancel")
            seenTimerJob?.cancel()
            seenTimerJob = null
            stateLiveData.postValue(SeenState.Cancelled)
        }
    }

    sealed class SeenState {
        class Progress(val total: Int, val done: Int) : SeenState()
        object Cancelled : SeenState()
    }
}
