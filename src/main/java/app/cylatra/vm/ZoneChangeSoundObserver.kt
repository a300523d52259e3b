/*
 * Plays the rank alert sound when the zone value changes between two different non-null values
 * while the loaded driver is online.
 */
package app.cylatra.vm

import app.repository.DriverRepositoryProvider
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import providers.ComponentHolder

class ZoneChangeSoundObserver {
    suspend operator fun invoke(prevBlackZones: String?, currentBlackZones: String?) {
        // A null on either side or an unchanged value plays nothing; only a change such as "A" to
        // "B" goes on.
        if ((prevBlackZones == null) || (currentBlackZones == null) || (prevBlackZones == currentBlackZones)) {
            return
        }

        DriverRepositoryProvider.getDriverRepository().awaitDriver().takeIf { it.status.isOnline }?.let {
            ComponentHolder.getComponent().notificationSoundManager().playAlert(LocalNotificationSoundSettings.Type.RANK)
        }
    }
}
