package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 *
 * Flow of the sound volume stored in the settings.
 * The current value is sent first, then every change of it.
 *
 * @param [preferences] - get the current volume value assigned in the settings.
 * Value key - "SOUNDS_VOLUME", default value - 0.5
 *
 */
class SoundVolumeFlow(private val preferences: SharedPreferences) {

    fun flow(): Flow<Float> = callbackFlow {

        // The listener is registered before the first read, so a change between the two is not
        // lost, though it may then be emitted twice.
        val listener = VolumeChangeListener(this, preferences)

        //register the listener so you get notified about changes
        preferences.registerOnSharedPreferenceChangeListener(listener)

        //get the current value
        send(preferences.getFloat("SOUNDS_VOLUME", .5f))

        //when the Flow closes, unregister the listener
        awaitClose(ListenerUnregisterAction(preferences, listener))
    }

    /**
     * Creates a SharedPreferences.OnSharedPreferenceChangeListener and
     * inside onSharedPreferenceChanged emits a value
     */
    class VolumeChangeListener(
        private val scope: ProducerScope<Float>,
        private val preferences: SharedPreferences,
    ) : SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * @param [key] tracked key name
         */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // trySend never suspends; a value is dropped if the channel is full or closed.
            when (key) {
                "SOUNDS_VOLUME" -> {
                    //emit a new value to the Flow
                    scope.trySend(preferences.getFloat("SOUNDS_VOLUME", .5f))
                    return
                }

                else                     -> {
                    return
                }
            }

        }

    }

    /**
     * Unregisters the Listener
     */
    class ListenerUnregisterAction(
        private val preferences: SharedPreferences,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) : () -> Unit {
        /**
         * Runs once, when the collector cancels or the channel closes; it needs the same listener
         * instance that was registered.
         */
        override fun invoke() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

}
