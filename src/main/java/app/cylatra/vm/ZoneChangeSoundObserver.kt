package app.cylatra.vm

import app.core.CylatraAppHolder
import app.repository.DriverRepositoryProvider
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.cylatra.CylatraApp

class ZoneChangeSoundObserver {
    suspend operator fun invoke(prevBlackZones: String?, currentBlackZones: String?) {
        // Null on either side, such as the initial value or a disabled setting, never plays a
        // sound. Neither does an unchanged zone.
        if ((prevBlackZones == null) || (currentBlackZones == null) || (prevBlackZones == currentBlackZones)) {
            return
        }

        // The sound plays only for an online driver.
        DriverRepositoryProvider.getPaymentsRepository().awaitDriver().takeIf { it.status.isOnline() }?.let {
            (CylatraAppHolder.application.value as CylatraApp).localNotifications.play(LocalNotificationSoundSettings.Type.RANK)
        }
    }
}
