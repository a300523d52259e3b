package com.telsaria.taxi.mobile.driver.cylatra.db.data.events

import providers.AppContext as AppHolder

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.cylatra.CylatraApp
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

import java.util.UUID

class BelvinoConfirmationNotification(
        val bookingId: UUID
) : AppNotification() {

    override val type = LocalNotificationSoundSettings.Type.OTHER
    /**
     * Both texts come from resources on each access and need AppHolder.app to be a CylatraApp.
     */
    override val title: String get() = (AppHolder.app as CylatraApp).getString(R.string.belvinoConfirmationDialog_title)
    override val message: String get() = (AppHolder.app as CylatraApp).getString(R.string.belvinoConfirmationDialog_msg)
    /**
     * Every belvino confirmation shares this one filter key.
     */
    override val filterKey = BelvinoConfirmationFilterKey
    /**
     * The id is the booking id by default.
     */
    override var id: UUID = bookingId

    object BelvinoConfirmationFilterKey : AppNotification.FilterKey

}
