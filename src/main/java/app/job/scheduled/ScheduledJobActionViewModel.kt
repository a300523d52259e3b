package app.job.scheduled

import androidx.lifecycle.LiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import livedata.MutableStateLiveData
import java.util.UUID
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel

open class ScheduledJobActionViewModel : BaseViewModel() {
    private val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = ServiceLocator.lazyUnsynchronized(NewListProvider())

    final override fun getState(): MutableStateLiveData<ScreenState> = stateLazy.value

    val screenState: LiveData<ScreenState> get() = getState()

    /**
     * Cancels the driver's scheduled job; the result is posted as the state.
     */
    fun cancelJob(jobId: UUID) = launch(CancelJobAction(jobId, this))

    /**
     * Prebooks the scheduled job for the driver; the result is posted as the state.
     */
    fun prebookJob(jobId: UUID) = launch(PrebookJobAction(jobId, this))
}
