/*
 * Builds the sound and vibration settings for a notification type. New-job notifications always
 * get both. Any other type reads a string saved under the type's name and first derives fallback
 * flags by checking whether it contains the localized sound and vibration labels. It then tries to
 * parse the same string as JSON and uses those fallback flags if parsing does not give a result.
 */
package app.core

import app.common.getFormattedString
import app.network.json.GsonProvider
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Класс-загрузчик параметров уведомлений
 */
object NotificationSoundSettingsLoader {

    /**
     * Возвращает звуковые настройки, соответствующие заданному типу [type], с учётом сохранённых настроек пользователя
     */
    fun loadSettings(type: LocalNotificationSoundSettings.Type): LocalNotificationSoundSettings {
        return when (type) {
            //Для нового заказа: вибрация + звук
            LocalNotificationSoundSettings.Type.NEW_JOB_RECEIVED  -> {
                // Both flags are on whatever the user saved.
                LocalNotificationSoundSettings(true, true)
            }
            else -> {
                val preferences = AppPrefs2.getPreferences()
                //значение в настройках
                val storedValue = preferences.getString(type.name, null)
                val soundOption = getFormattedString(R.string.soundsNotificationSettingsFragment_soundOption)
                val vibrationOption = getFormattedString(R.string.soundsNotificationSettingsFragment_vibrationOption)
                // With nothing saved, sound defaults to on and vibration to off; a saved value
                // containing only the sound label gives sound on and vibration off.
                val containsSoundOption = storedValue?.contains(soundOption) ?: true
                val containsVibrationOption = storedValue?.contains(vibrationOption) ?: false

                val defaultSettings = LocalNotificationSoundSettings(
                    soundEnable = containsSoundOption,
                    vibrationEnable = containsVibrationOption
                )
                // A JsonSyntaxException from parsing falls back to the label-derived flags.
                val storedSettings = try {
                    storedValue?.let {
                        GsonProvider.getGson().fromJson<LocalNotificationSoundSettings>(
                            it,
                            object : TypeToken<LocalNotificationSoundSettings>() {}.type
                        )
                    }
                } catch (e: JsonSyntaxException) {
                    defaultSettings
                }
                // If nothing is saved or parsing yields null, the label-derived flags are
                // returned.
                storedSettings ?: defaultSettings
                
            }
        }
    }
    
}
