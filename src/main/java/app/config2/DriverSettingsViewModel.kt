/*
 * Follows the driver flow for the view model's lifetime. On every emitted driver it recalculates
 * isReady and posts that driver as a Success state.
 */
package app.config2

import androidx.lifecycle.MutableLiveData
import app.repository.PaymentsRepositoryHolder2
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver

open class DriverSettingsViewModel : BaseViewModel() {

    /**
     * False until the first driver is emitted.
     */
    val isReady = MutableLiveData(false)

    init {
        launch {
            PaymentsRepositoryHolder2.getPaymentsRepository().driverFlow().collect { driver ->
                updateReadiness(driver)
                postState(ScreenState.Success(driver))
            }
        }
    }

    /**
     * Ready only when no job is in progress and isPelmeVikAvailable is true. Subclasses may
     * override this rule.
     */
    open fun updateReadiness(driver: Driver) {
        isReady.postValue(!driver.isDoingJob() && driver.isPelmeVikAvailable)
    }
}
