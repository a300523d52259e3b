/*
 * Settings screen for the day/night mode, the quanetro widget scale and the overlay widget toggle.
 * At view creation it reads the stored night mode, scale and overlay flag and reflects them in the
 * controls. It then attaches listeners that write changes back. applyQuanetroScale and
 * showNightMode are public so that those listeners can refresh the preview and the mode buttons
 * after a change. All stored values live in AppPrefs.preferences, under "QUANETRO_WIDGET_SCALE"
 * and "OVERLAY_WIDGET_ENABLE".
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.BuildVersionUtils
import app.core.AppPrefs
import app.main.callbacks.BaseScreenFragment
import app.theme.ThemeHelper
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayMiscBinding
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Settings screen for day/night mode, the quanetro widget scale with a live preview, and the
 * overlay widget toggle.
 */
class DisplayMiscSettingsFragment : BaseScreenFragment() {

    override fun getLayoutResId(): Int =
        R.layout.fragment__settings_display_misc

    private val binding: FragmentSettingsDisplayMiscBinding by LifecycleViewBindingDelegate(
        DisplayMiscBindingFunction(FragmentViewBinder(FragmentSettingsDisplayMiscBinding::class.java))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Kind 0 of MultiActionHandler logs the tap and forwards it to the activity's back
            // dispatcher.
            toolbarView.setBackButtonClickListener(MultiActionHandler(this@DisplayMiscSettingsFragment, 0))

            // Exactly one of the three buttons starts checked. Any mode other than follow-system
            // or yes falls back to day.
            when (ThemeHelper.nightMode) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> autoModeButton.isChecked = true
                AppCompatDelegate.MODE_NIGHT_YES -> nightModeButton.isChecked = true
                else -> dayModeButton.isChecked = true
            }

            // On API 28 and above the auto option is labelled as following the system; below that
            // it uses the "auto" label.
            autoModeButton.text =
                if (BuildVersionUtils.isApi28OrAbove()) {
                    resources.getString(R.string.displayMiscSettingsFragment_dayNightMode_system)
                } else {
                    resources.getString(R.string.displayMiscSettingsFragment_dayNightMode_auto)
                }

            autoModeButton.setOnClickListener(AutoModeClickListener(this@DisplayMiscSettingsFragment))
            dayModeButton.setOnClickListener(AlwaysDayModeClickListener(this@DisplayMiscSettingsFragment))
            nightModeButton.setOnClickListener(AlwaysNightModeClickListener(this@DisplayMiscSettingsFragment))

            // Mock data fills the preview widget so that the effect of the scale can be seen.
            quanetroExampleView.setData(QuanetroData.mock())


            // Quanetro widget scale

            applyQuanetroScale()
            // The seek bar steps come from a resource array. An entry that cannot be read becomes
            // 0f, and the typed array is recycled once it has been copied.
            val scalesArray = resources.obtainTypedArray(R.array.quanetro_scale_ratio)
            quanetroSeekBar.setSeekBarValues(
                (0 until scalesArray.length()).map { i -> scalesArray.getFloat(i, 0f) }.toTypedArray()
            )
            scalesArray.recycle()
            // The stored scale, which defaults to 1f, is mapped to its index among the steps. If
            // no step equals it, the result depends on valueToIndex.
            quanetroSeekBar.setProgress(quanetroSeekBar.valueToIndex(
                AppPrefs.preferences.getFloat("QUANETRO_WIDGET_SCALE", 1f)
            ))
            quanetroSeekBar.setOnSettingsSeekBarChangeListener(QuanetroWidgetScaleListener(this@DisplayMiscSettingsFragment))

            // Overlay widget
            with(overlayWidgetEnableCheckBox) {
                setOnClickListener(OverlayToggleClickListener(this))
                // The overlay widget is on when nothing has been stored yet.
                isChecked = AppPrefs.preferences.getBoolean("OVERLAY_WIDGET_ENABLE", true)
            }
        }
    }

    /**
     * Reads the stored scale and applies it to both axes of the preview. For example, a stored 1.5
     * shows the widget one and a half times its size, and a missing value leaves it at 1.
     */
    fun applyQuanetroScale() {
        val scale = AppPrefs.preferences.getFloat("QUANETRO_WIDGET_SCALE", 1f)
        binding.quanetroExampleView.scaleX = scale
        binding.quanetroExampleView.scaleY = scale
    }

    /**
     * Checks the button of the given mode; any mode other than follow-system or night checks the
     * day button.
     */
    fun showNightMode(mode: Int) {
        binding.autoModeButton.isChecked = mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        binding.nightModeButton.isChecked = mode == AppCompatDelegate.MODE_NIGHT_YES
        // Day is derived from the other two buttons, so exactly one button ends up checked.
        binding.dayModeButton.isChecked = !binding.autoModeButton.isChecked && !binding.nightModeButton.isChecked
    }

    companion object {
    }

    /**
     * Toggles the check box by hand on each debounced click and stores the new state, so the saved
     * flag always matches what is shown.
     */
    class OverlayToggleClickListener(private val checkBox: SettingsCheckBox) : DebouncedClickListener() {

        override fun onDebouncedClick(v: View) {
            // The check box is flipped here before being read, so enable holds the value after the
            // click.
            checkBox.isChecked = !checkBox.isChecked

            val enable = checkBox.isChecked
            AppPrefs.preferences.edit {
                putBoolean("OVERLAY_WIDGET_ENABLE", enable)
            }
        }
    }

    class DisplayMiscBindingFunction(private val binder: FragmentViewBinder<FragmentSettingsDisplayMiscBinding>) : (Fragment) -> FragmentSettingsDisplayMiscBinding {

        override fun invoke(fragment: Fragment): FragmentSettingsDisplayMiscBinding {
            return binder.bind(fragment, fragment.requireView())
        }
    }
}
