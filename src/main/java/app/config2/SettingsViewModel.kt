/*
 * Turns each driver emitted by the repository into the list of settings entries. On every emission
 * it also reads a Stripe Connect record stored as JSON in preferences. Fixed entries come first,
 * followed by entries that depend on the driver, the Stripe record, the build name and a resource
 * flag. The result is a StateFlow that starts with an empty list, collects upstream only while
 * observed, and keeps collecting for 5 seconds after the last subscriber leaves.
 */
package app.config2

import androidx.lifecycle.viewModelScope
import providers.AppContext as DriverApp
import com.telsaria.taxi.mobile.driver.db.data.settings.StripeConnect
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs2
import app.core.AppPrefs.BuildInfo
import app.core.StripeConnectTypeToken
import app.settings2.SettingItem
import app.network.json.GsonProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.repository.DriverRepositoryProvider
import app.util.isTrue
import app.viewmodel.BaseViewModel

class SettingsViewModel() : BaseViewModel() {

    data class SettingsState(
        val items: List<SettingItem>
    )

    /**
     * Because the preferences are read inside map, a Stripe Connect change only shows up on the
     * next driver emission. If the key is absent, userSettings is null and no Stripe entry is
     * added.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN") val state: StateFlow<SettingsState> = DriverRepositoryProvider
        .getDriverRepository()
        .driverFlow()
        .map { driver ->
            val userSettings = AppPrefs2
                .getPreferences()
                .getString("STRIPE_CONNECT", null)
                ?.let { GsonProvider.getGson().fromJson<StripeConnect?>(it, StripeConnectTypeToken().type) }
            // The order of the add calls is the display order: four fixed entries, then the
            // driver's personal info, then the conditional entries.
            val continuations = ArrayList<SettingItem>()
            continuations.add(
                SettingItem.Documents(
                    title = R.string.settingsFragment_connections,
                    icon = R.drawable.ic_settings_connections,
                )
            )
            continuations.add(
                SettingItem.Logout(
                    title = R.string.settingsFragment_system,
                    icon = R.drawable.ic_settings_system,
                )
            )
            continuations.add(
                SettingItem.Payments(
                    title = R.string.settingsFragment_display,
                    icon = R.drawable.ic_settings_display,
                )
            )
            continuations.add(
                SettingItem.Bluetooth(
                    title = R.string.settingsFragment_sounds,
                    icon = R.drawable.ic_settings_sounds,
                )
            )
            // The personal info entry is added for every driver, while the vehicle entry is added
            // only when the driver has a non-null vehicle.
            continuations.add(SettingItem.PersonalInfo(driver))
            driver.vehicle?.let { vehicle ->
                continuations.add(SettingItem.VehicleInfo(vehicle))
            }
            // The statements entry depends only on what isTrue() returns for enableShowStatements.
            if (driver.settings?.enableShowStatements.isTrue()) {
                continuations.add(
                    SettingItem.Support(
                        title = R.string.settingsFragment_statements,
                        icon = R.drawable.ic_statements,
                    )
                )
            }
            // Example: enabled true, exclude false and allowRegistration true pass the gate.
            // accountDetailsSubmitted false then adds About, while true adds Sound. Both use the
            // same title and icon.
            if (userSettings != null &&
                userSettings.enabled &&
                !userSettings.exclude &&
                userSettings.allowRegistration) {
                if (!userSettings.accountDetailsSubmitted) {
                    continuations.add(
                        SettingItem.About(
                            title = R.string.settingsFragment_stripeConnect,
                            icon = R.drawable.ic_settings_stripe_connect,
                        )
                    )
                } else {
                    continuations.add(
                        SettingItem.Sound(
                            title = R.string.settingsFragment_stripeConnect,
                            icon = R.drawable.ic_settings_stripe_connect,
                        )
                    )
                }
            }
            // The Bluetooth devices entry depends on the driver's quanetro setting.
            if (driver.settings?.isQuanetroUsed().isTrue()) {
                continuations.add(
                    SettingItem.Profile(
                        title = R.string.settingsFragment_bluetoothDevices,
                        icon = R.drawable.ic_bluetooth_device,
                    )
                )
            } else {
                DriverApp.getInstance().component.quanetro
            }
            // Example: a versionName without "master" always gets the debug entry. A versionName
            // containing "master" gets it only when the debugMenuEnabled boolean resource is true.
            if (!BuildInfo.versionName.contains("master") || DriverApp.getInstance().getResources().getBoolean(R.bool.debugMenuEnabled)) {
                continuations.add(
                    SettingItem.Notifications(
                        title = R.string.settingsFragment_debug,
                        icon = R.drawable.ic_overlay_widget_company_logo,
                    )
                )
            }
            // A new SettingsState wraps the freshly built list on every driver emission.
            SettingsState(
                items = continuations,
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            SettingsState(
                items = emptyList(),
            )
        )

}
