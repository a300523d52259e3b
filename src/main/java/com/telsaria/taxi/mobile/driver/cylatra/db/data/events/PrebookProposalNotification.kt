/*
 * Prebook proposal notification that uses the OTHER sound type. Its title is read from a fixed
 * string resource each time it is accessed. Its message is the description passed to the
 * constructor.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data.events

import providers.AppContext as AppHolder

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.cylatra.CylatraApp
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PrebookProposalNotification(
        private val description: String
) : AppNotification() {

    override val type = LocalNotificationSoundSettings.Type.OTHER
    /**
     * Read from resources on every access; fails if AppHolder.app is not a CylatraApp.
     */
    override val title: String get() = (AppHolder.app as CylatraApp).getString(R.string.appEventDialog_title)
    /**
     * description is private, so this getter is the only way to read it from outside the class.
     */
    override val message: String get() = description

}
