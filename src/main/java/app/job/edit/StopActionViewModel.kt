/*
 * View model shared by the stop continuations (wait-and-return, move up, move down, remove), which
 * post their results into its ScreenState holder.
 */
package app.job.edit

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import livedata.MutableStateLiveData

class StopActionViewModel : BaseViewModel() {
    private val lazyState = ServiceLocator.lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    override fun getState() = lazyState.value
}
