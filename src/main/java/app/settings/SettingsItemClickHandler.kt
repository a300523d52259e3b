/*
 * Handles taps on settings rows. Kind 0 takes a SettingItem from SettingsFragment, logs its title
 * and opens the screen mapped to its subtype. Driver or vehicle data reaches SettingsInfoFragment
 * through the ARG_ENTITY argument, while the Sound item posts ManageStripe to the activity view
 * model instead. Any other kind forwards the String value to a captured (String) -> Unit.
 */
package app.settings

import android.os.Bundle
import app.di.ModuleHolder
import app.settings2.SettingItem
import app.statements.StatementsFragment
import app.stripe.onboarding.OptionalIxnoTiaFragment
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import logging.LogMasker

// Shared callback; kind selects which behaviour this instance runs
class SettingsItemClickHandler(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val fragment = captured as SettingsFragment
            val value = value as SettingItem
            // The title is resolved through the fragment's resources, so this needs the fragment
            // to be attached to a context.
            val string = fragment.getString(value.titleRes)
            LogMasker.logW(string + " settings selected")
            // Subtypes map to screens by this chain, not by name; for example, Payments opens
            // SettingsDisplayFragment and Profile opens BluetoothDevicesFragment.
            if (value is SettingItem.Documents) {
                fragment.openScreen(SettingsConnectionsFragment())
            } else if (value is SettingItem.Logout) {
                fragment.openScreen(SystemSettingsFragment())
            } else if (value is SettingItem.Payments) {
                ModuleHolder.getModule()
                fragment.openScreen(SettingsDisplayFragment())
            } else if (value is SettingItem.Bluetooth) {
                fragment.openScreen(SoundsSettingsFragment())
            } else if (value is SettingItem.PersonalInfo) {
                val settingsInfoFragment = SettingsInfoFragment()
                // PersonalInfo and VehicleInfo share SettingsInfoFragment and the same ARG_ENTITY
                // key; only the object differs, and putSerializable needs it to be Serializable.
                settingsInfoFragment.arguments = Bundle().apply { putSerializable("ARG_ENTITY", value.driver) }
                fragment.openScreen(settingsInfoFragment)
            } else if (value is SettingItem.VehicleInfo) {
                val settingsInfoFragment2 = SettingsInfoFragment()
                settingsInfoFragment2.arguments = Bundle().apply { putSerializable("ARG_ENTITY", value.vehicle) }
                fragment.openScreen(settingsInfoFragment2)
            } else if (value is SettingItem.Support) {
                val containerFragment = StatementsFragment()
                LogMasker.log("Show statements container fragment", null)
                fragment.openScreen(containerFragment)
            } else if (value is SettingItem.About) {
                fragment.openScreen(OptionalIxnoTiaFragment())
            } else if (value is SettingItem.Sound) {
                val activityViewModel = fragment.activityViewModel
                LogMasker.logW("showManageStripe")
                activityViewModel.postState(MainActivity.State.ManageStripe)
            } else if (value is SettingItem.Profile) {
                fragment.openScreen(BluetoothDevicesFragment())
            } else {
                // Notifications is the last expected subtype; any other SettingItem throws
                // NoWhenBranchMatchedException rather than being ignored.
                if (value !is SettingItem.Notifications) {
                    throw NoWhenBranchMatchedException()
                }
                fragment.openScreen(DebugSettingsFragment())
            }
            Unit
        }
        else -> {
            // Generic types are erased, so this cast checks only that captured is a Function1; a
            // function expecting another parameter type fails only when called.
            val function1 = captured as Function1<String, Unit>
            val value = value as String
            function1.invoke(value as String)
            Unit
        }
    }
}
