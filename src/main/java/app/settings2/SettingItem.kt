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
     * All items except PersonalInfo and VehicleInfo take their title and icon resources from the
     * caller.
     */
    class Profile(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    class Documents(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    class Notifications(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    class Payments(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    class Sound(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    /**
     * Title and icon are fixed here, and the item carries the driver whose details it opens.
     */
    class PersonalInfo(val driver: Driver) : SettingItem(R.string.settingsFragment_personalInfo, R.drawable.ic_settings_personal_info)
    class Bluetooth(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    class Support(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    class About(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)
    class Logout(titleRes: Int, iconRes: Int) : SettingItem(titleRes, iconRes)

    /**
     * Title and icon are fixed here, and the item carries the vehicle it describes.
     */
    class VehicleInfo(val vehicle: Vehicle) : SettingItem(R.string.settingsFragment_vehicleInfo, R.drawable.ic_settings_vehicle_info)
}
