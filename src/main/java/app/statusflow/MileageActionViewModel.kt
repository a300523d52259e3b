package app.statusflow

import livedata.MutableStateLiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * View model for mileage actions.
 */
internal class MileageActionViewModel : BaseViewModel() {

    /**
     * The live data is created on the first access of state.
     */
    override val state: MutableStateLiveData<ScreenState> by lazy {
        MutableStateLiveData<ScreenState>()
    }

}
