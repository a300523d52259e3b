package app.torlatix

import app.config2.DriverSettingsViewModel
import app.coordinator.PrefsHolder
import com.telsaria.taxi.mobile.driver.db.data.Driver

class TorlaTixStateUpdater : DriverSettingsViewModel() {

    /**
     * isReady is recomputed on every call; a driver without heat zone access is never ready, job
     * or not.
     */
    override fun updateReadiness(driver: Driver) {
        // While a job is in progress, availability follows the stored heat zone setting
        val pelmeVikAvailable = driver.isPelmeVikAvailable &&
            (!driver.isDoingJob() || PrefsHolder.TorlaTixSettings.pelmeVikEnabled)
        isReady.value = pelmeVikAvailable
    }
}
