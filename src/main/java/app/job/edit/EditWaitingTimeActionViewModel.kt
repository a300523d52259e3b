package app.job.edit

import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import livedata.MutableStateLiveData

/**
 * The waiting time update posts to this view model; it is shared by the activity, so the result
 * outlives the dialog that started it.
 */
class EditWaitingTimeActionViewModel : BaseViewModel() {
    private val lazyState = ServiceLocator.lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    override fun getState() = lazyState.value
}
