/*
 * Holds settings read from one lazily created SharedPreferences, grouped into nested objects whose
 * fields are read once with fixed keys and defaults. A nested object's initializer runs on its
 * first access, and that is what first triggers preferencesLazy. Assigning a field later changes
 * only the in-memory value, because nothing here writes back to the preferences.
 */
package app.coordinator

import android.content.SharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object PrefsHolder {
    // --- Access to Preferences ---
    // Use a lazy-initialized SharedPreferences instance
    @JvmField
    val preferencesLazy: Lazy<SharedPreferences> = lazy { PreferencesSupplier(0).invoke() as SharedPreferences }

    @JvmStatic
    val preferences: SharedPreferences
        get() = preferencesLazy.value

    // --- Grouped Preference Objects ---
    object EmptyTimeSettings {
        @JvmField
        var enabled: Boolean = preferences.getBoolean("ENABLE_EMPTY_TIME", false)

        @JvmField
        var timeoutMillis: Long = preferences.getLong("EMPTY_TIME_CONNECTION_TIMEOUT", 10000L)

        @JvmField
        val enabledFlow = MutableStateFlow(enabled)

        @JvmField
        val enabledState: StateFlow<Boolean> = enabledFlow.asStateFlow()
    }

    object BelviNoSettings {
        @JvmField
        var acceptTimeoutSeconds: Int = preferences.getInt("BELVINO_ACCEPT_TIMEOUT", 10)
    }

    object PromiseSettings {
        @JvmField
        var promiseThresholdMeters: Int = preferences.getInt("PROMISE_ARRIVED_THRESHOLD_METERS", 100)
    }

    object TorlaTixSettings {
        @JvmField
        var pelmeVikEnabled: Boolean = preferences.getBoolean("ENABLE_HEAT_ZONES_IN_DOING_JOB", false)
    }
}
