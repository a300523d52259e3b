/*
 * Loads the driver once when the view model is created and posts a Success state holding only the
 * fields the driver info page shows. These are the profile, name, callsign and photo file name. No
 * other state is posted.
 */
package app.config2

import androidx.lifecycle.viewModelScope
import app.repository.PaymentsRepositoryHolder2
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver
import kotlinx.coroutines.launch

class DriverInfoPageViewModel : BaseViewModel() {

    init {
        viewModelScope.launch {
            // Suspends inside viewModelScope, so the work is cancelled if the view model is
            // cleared before the driver arrives.
            val driver = PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver()
            val uiData = UiData(
                profile = driver.profile,
                driverName = driver.name,
                callsign = driver.callsign,
                photoFileName = driver.driverPhotoFileName,
            )
            postState(ScreenState.Success(uiData))
        }
    }

    /**
     * A flat copy of the driver fields, so the page does not depend on the whole Driver object.
     */
    data class UiData(
        val profile: Driver.Profile,
        val driverName: String,
        val callsign: String?,
        val photoFileName: String,
    )
}
