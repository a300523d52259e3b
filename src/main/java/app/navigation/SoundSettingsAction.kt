package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import app.core.AppPrefs2
import app.dialog3.BaseDialogFragment
import app.network.json.GsonProvider
import logging.LogMasker

/**
 * Positive-button action for SoundSettingsDialog. It stores the sound and vibration checkbox
 * states as JSON under the setting type's name, reports the type as a fragment result and closes
 * the dialog.
 */
class SoundSettingsAction(
    private val dialog: SoundSettingsDialog
) : (BaseDialogFragment) -> Unit {
    /**
     * The dialog argument is not used; state is read from the SoundSettingsDialog given to the
     * constructor, whose binding must already be set.
     */
    override fun invoke(dialog: BaseDialogFragment) {
        LogMasker.log("Click positive button", null)
        val settingType = this.dialog.getSettingType()

        val settings = LocalNotificationSoundSettings(
            soundEnable = this.dialog.binding.soundCheckBox.isChecked,
            vibrationEnable = this.dialog.binding.vibrationCheckBox.isChecked
        )

        val editor = AppPrefs2.getPreferences().edit()
        editor.putString(settingType.name, GsonProvider.getGson().toJson(settings))
        editor.commit()

        val result = bundleOf(
            "SOUND_SETTING_TYPE" to this.dialog.getSettingType()
        )

        // Listeners registered for SOUND_SETTINGS_DIALOG_REQUEST_KEY receive the setting type
        // after the new settings have been committed.
        this.dialog.setFragmentResult("SOUND_SETTINGS_DIALOG_REQUEST_KEY", result)

        this.dialog.dismiss()
    }
}
