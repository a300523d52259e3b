package app.statusflow

import app.util.lazyUnsynchronized
import livedata.MutableStateLiveData
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import app.util.isTrue
import app.viewmodel.BaseViewModel

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Allows to make a check before logging out from the app
 * (checks if the driver has any active jobs).
 */
class LogoutConfirmationViewModel : BaseViewModel() {
    /**
     * Created on the first getState call, with no locking between threads.
     */
    private val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = lazyUnsynchronized { MutableStateLiveData() }

    override fun getState(): MutableStateLiveData<ScreenState> {
        return stateLazy.value
    }

    /**
     * Checks if it's allowed for the driver to log out
     */
    fun logout() {
        launch {
            val repo = BookingRepositoryHolder.getBookingRepository()
            val activeJobs = repo.getJobCount()
            // Success(true) means active jobs exist but logout is permitted; Success(false) means
            // there were no active jobs.
            if (activeJobs > 0) {
                val driverRepository = DriverRepositoryProvider.getDriverRepository()
                val settings = driverRepository.awaitDriver().settings
                if (settings?.allowLogoutWithActiveJobs.isTrue()) {
                    postState(ScreenState.Success(true))
                } else {
                    // Active jobs without the setting block logout with an error message.
                    postState(ScreenState.Error(messageRes = R.string.logoutDialog_logoutErrorMsg))
                }
            } else {
                postState(ScreenState.Success(false))
            }
        }
    }
}
