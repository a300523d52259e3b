/*
 * Models the entries of the driver settings menu as a closed set of types, each giving the title
 * and icon resource ids a row displays. Most subclasses take both ids from whoever builds the
 * list. PersonalInfo and VehicleInfo fix their own ids and carry a Driver or Vehicle.
 */
package app.settings2

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Vehicle
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Настройка профиля водителя
 *
 * @property iconRes идентификатор иконки
 * @property titleRes идентификатор заголовка пункта настроек
 */
sealed class SettingItem(val titleRes: Int, val iconRes: Int) {
    /**
     * These subclasses carry nothing beyond the two ids, so only their type tells which entry a
     * click came from.
     */
    class Profile(title: Int, icon: Int) : SettingItem(title, icon)
    class Documents(title: Int, icon: Int) : SettingItem(title, icon)
    class Notifications(title: Int, icon: Int) : SettingItem(title, icon)
    class Payments(title: Int, icon: Int) : SettingItem(title, icon)
    class Sound(title: Int, icon: Int) : SettingItem(title, icon)
    /**
     * The title and icon are fixed here, so callers supply only the driver.
     */
    class PersonalInfo(val driver: Driver) : SettingItem(R.string.settingsFragment_personalInfo, R.drawable.ic_settings_personal_info)
    class Bluetooth(title: Int, icon: Int) : SettingItem(title, icon)
    class Support(title: Int, icon: Int) : SettingItem(title, icon)
    class About(title: Int, icon: Int) : SettingItem(title, icon)
    class Logout(title: Int, icon: Int) : SettingItem(title, icon)

    class VehicleInfo(val vehicle: Vehicle) : SettingItem(R.string.settingsFragment_vehicleInfo, R.drawable.ic_settings_vehicle_info)
}
