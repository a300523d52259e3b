package app.navigation

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogSoundSettingBinding
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.FragmentDestroyObserver as BindingLifecycleObserver
import app.core.NotificationSoundSettingsLoader
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import kotlin.jvm.internal.Ref
import app.ui.list.DebouncedClickListener
import logging.LogMasker

/**
 * Dialog for editing the sound and vibration switches of one notification setting type, which is
 * passed in the arguments under SOUND_SETTING_TYPE along with an optional DIALOG_TITLE. The
 * binding is set once the scrollable content is inflated. onViewCreated then wires debounced
 * toggle listeners to both checkboxes and checks each one whose saved setting is enabled. The
 * positive button hands off to SoundSettingsAction, which reads the checkboxes back through
 * binding and getSettingType.
 */
class SoundSettingsDialog : MessageDialog() {

    /**
     * Assigned in onScrollableContentInflated; onViewCreated and SoundSettingsAction both read it,
     * and either throws if it is not yet set.
     */
    lateinit var binding: LayoutDialogSoundSettingBinding

    /**
     * The positive button saves the checkbox states.
     */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = SoundSettingsAction(this)

    /**
     * Throws if the dialog has no arguments or the entry is missing, since a null result cannot be
     * cast to the non-null Type.
     */
    fun getSettingType(): LocalNotificationSoundSettings.Type {
        return requireArguments().getSerializable("SOUND_SETTING_TYPE") as LocalNotificationSoundSettings.Type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NotificationSoundSettingsLoader.loadSettings(getSettingType())

        val soundCheckBox = binding.soundCheckBox
        // Clicks go through DebouncedClickListener, whose onDebouncedClick inverts the checkbox
        // and logs the new state.
        object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                soundCheckBox.isChecked = !soundCheckBox.isChecked

                LogMasker.logInfo("Checkbox click: new state = ${soundCheckBox.isChecked}")
            }
        }.also {
            soundCheckBox.setOnClickListener(it)
        }

        val isSoundChecked =
            NotificationSoundSettingsLoader.loadSettings(getSettingType()).soundEnable
        // Only turns the box on: a disabled setting leaves the checkbox in whatever state the
        // layout gives it.
        if (isSoundChecked) {
            soundCheckBox.isChecked = true
        }

        val vibrationCheckBox = binding.vibrationCheckBox
        object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                vibrationCheckBox.isChecked = !vibrationCheckBox.isChecked

                LogMasker.logInfo("Checkbox click: new state = ${vibrationCheckBox.isChecked}")
            }
        }.also {
            vibrationCheckBox.setOnClickListener(it)
        }

        val isVibrationChecked =
            NotificationSoundSettingsLoader.loadSettings(getSettingType()).vibrationEnable
        if (isVibrationChecked) {
            vibrationCheckBox.isChecked = true
        }
    }

    /**
     * Null when DIALOG_TITLE was not supplied in the arguments.
     */
    override fun getTitleText(): String? {
        return arguments?.getString("DIALOG_TITLE")
    }

    override fun getScrollableContentLayoutId(): Int {
        return R.layout.layout__dialog_sound_setting
    }

    override fun onScrollableContentInflated(view: View) {
        // The cached binding is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(BindingLifecycleObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogSoundSettingBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutDialogSoundSettingBinding
    }

}
