/*
 * Has two roles, and the constructor picks which one applies. Built with a fragment, it forwards a
 * sound setting type from a fragment result to that fragment. Built with a JsonSource, supply()
 * returns what the source reads. Calling the method of the other role fails its cast.
 */
package app.settings

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.json.JsonSource
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import suppliers.ValueSupplier
import java.lang.reflect.Type

class SoundSettingSubscriber : FragmentResultListener, ValueSupplier {
    private val holder: Any

    constructor(holder: SoundsNotificationsFragment) {
        this.holder = holder
    }

    constructor(holder: JsonSource, type: Type) {
        this.holder = holder
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = this.holder as SoundsNotificationsFragment
        // If this key is absent, the cast below fails instead of passing null on.
        val serializable = bundle.getSerializable("SOUND_SETTING_TYPE")
        val type = serializable as LocalNotificationSoundSettings.Type
        fragment.updateSoundStatus(type)
    }

    /**
     * Each call reads from the source again, and nothing is cached between calls.
     */
    override fun supply(): Any {
        val harness = this.holder as JsonSource
        val result = harness.read()
        return result
    }
}
