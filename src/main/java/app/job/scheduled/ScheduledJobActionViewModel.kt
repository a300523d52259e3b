package app.job.scheduled

import livedata.MutableStateLiveData
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel

open class ScheduledJobActionViewModel : BaseViewModel() {
    private val stateLazy: Lazy<MutableStateLiveData> = ServiceLocator.lazyUnsynchronized<MutableStateLiveData>(NewListProvider())

    final override fun getState(): MutableStateLiveData = stateLazy.value
}
