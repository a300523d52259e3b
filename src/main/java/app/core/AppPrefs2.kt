/*
 * Holds the app's single SharedPreferences instance, created on first use by the service locator's
 * preferences factory, and returns that same object from each of its accessors. Also applies and
 * saves the night mode, and finds the bonded Bluetooth device whose address matches the MAC saved
 * under QUANETRO_MAC.
 */
package app.core

import app.util.lazyUnsynchronized
import android.bluetooth.BluetoothDevice
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import app.common.PermissionUtils
import app.common.getBluetoothManager
import app.util.ServiceLocator
import providers.ComponentHolder

object AppPrefs2 {

    /**
     * The JvmName rename keeps this getter from clashing on the JVM with the explicit
     * getPreferences() below.
     */
    @get:JvmName("preferencesValue")
    val preferences: SharedPreferences by lazyUnsynchronized { ServiceLocator.preferencesFactory.createPreferences() }

    @JvmStatic
    fun getPreferences(): SharedPreferences = preferences

    fun preferences(): SharedPreferences = preferences

    fun prefs(): SharedPreferences = preferences

    fun setNightMode(nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        // The mode is applied before it is saved; the edit extension applies asynchronously by
        // default.
        preferences.edit { putInt("NIGHT_MODE", nightMode) }
    }

    object QuanetroDeviceFinder {
        fun findQuanetroDevice(): BluetoothDevice? {
            val devices = if (
                PermissionUtils.arePermissionsGranted(
                    ComponentHolder.getComponent(),
                    PermissionUtils.getBluetoothPermissions().toTypedArray()
                )
            ) {
                getBluetoothManager(ComponentHolder.getComponent())
                    ?.adapter?.bondedDevices?.toList().orEmpty()
            } else {
                // Without Bluetooth permissions the list is empty, so the lookup returns null
                // instead of failing.
                emptyList()
            }
            // If no MAC is saved, no device address equals null, so the result is null.
            return devices
                .find { module ->
                    module.address == AppPrefs2.getPreferences().getString(
                        "QUANETRO_MAC", null
                    )
                }
        }
    }

}
