/*
 * Exposes a SharedPreferences boolean as a cold flow. Each collection registers its own listener
 * and sends the current "VOICE_CONTROL" value. It then forwards every later change of that entry
 * until the collector cancels, and at that point the same listener is unregistered.
 */
package app.core

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The stored value, then each change, as a flow. The producer follows the voice control key,
 * the one key read this way.
 */
fun SharedPreferences.booleanPreferenceFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
    callbackFlow { with(BooleanPreferenceFlow(this@booleanPreferenceFlow, defaultValue)) { produceValues() } }

/**
 * Holds the store and the fallback used whenever the entry is absent. Its produceValues runs
 * inside a callbackFlow producer.
 */
class BooleanPreferenceFlow(
    private val preferences: SharedPreferences,
    private val defaultValue: Boolean
) {

    /**
     * Passed to awaitClose so that cleanup removes the exact listener instance that was
     * registered.
     */
    private class PreferenceListenerUnregister(
        private val preferences: SharedPreferences,
        private val listener: OnSharedPreferenceChangeListener
    ) : () -> Unit {
        override fun invoke() {
            preferences.unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }

    }

    private class PreferenceChangeListener(
        private val scope: ProducerScope<Boolean>,
        private val preferences: SharedPreferences,
        private val defaultValue: Boolean
    ) :
        OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            // Changes to other keys, and a null key, send nothing.
            if ("VOICE_CONTROL" == key) {
                // Uses trySend because the callback cannot suspend; if the channel is full or
                // closed, the value is dropped.
                scope.trySend(preferences.getBoolean("VOICE_CONTROL", defaultValue))
            }
        }

    }

    suspend fun ProducerScope<Boolean>.produceValues() {
        val listener: OnSharedPreferenceChangeListener = PreferenceChangeListener(
            this,
            preferences, defaultValue
        )
        // Registered before the initial read so that a change made in between is not missed,
        // though it may then arrive twice.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(preferences.getBoolean("VOICE_CONTROL", defaultValue))
        awaitClose(PreferenceListenerUnregister(preferences, listener))
    }

}
