package app.job.edit

import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import livedata.MutableStateLiveData

class EditPassengerActionViewModel : BaseViewModel() {
    /**
     * Built lazily, and every getState call returns this one instance.
     */
    private val lazyState = ServiceLocator.lazyUnsynchronized { MutableStateLiveData() }

    override fun getState() = lazyState.value
}
