package confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.lazy2.LazyHolder
import app.text2.MeterState
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Waits for the taximeter to be hired: result turns Success once the meter reports Hired.
 */
class ConfirmViewModel : BaseViewModel() {
    val result: LiveData<ScreenState?> = LazyHolder.getInstance().meterStateFlow
        .filter { it == MeterState.Hired }
        .map<MeterState, ScreenState?> { ScreenState.Success(Unit) }
        .asLiveData()
}
