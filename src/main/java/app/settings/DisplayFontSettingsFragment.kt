/*
 * Lets the user set three font values with seek bars: an overall text scale, a timer font size and
 * a dialog font size. On view creation each value is read from AppPrefs2, used to size its preview
 * text and mapped to a seek bar position. Moves while the screen is open go to the three listener
 * objects. Only the overall scale is written back, in onPause, and the activity is then recreated.
 */
package app.settings

import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.main.callbacks.BaseScreenFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayFontBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs2

class DisplayFontSettingsFragment : BaseScreenFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment__settings_display_font
    }

    private val bindingProperty =
        LifecycleViewBindingDelegate(FragmentViewBinder(FragmentSettingsDisplayFontBinding::class.java)::bind)

    val binding by bindingProperty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbarView.setBackButtonClickListener(
            SettingsClickHandler(this, actionId = 0),
        )

        // These are the overall scale choices; aa1 and aa2 below preview the smallest and the
        // largest of them.
        val values = arrayOf(0.7f, 1.0f, 1.5f)

        binding.totalTextView.textSize =
            AppPrefs2.getPreferences().getFloat(
            "TOTAL_FONT_SCALE", 1f
        )

        binding.fontSizeSeekBar.setSeekBarValues(values)

        // Each preview size is the 16 sp base times the choice, divided by the stored scale. With
        // a stored 1.5 this gives 0.7 × 16 / 1.5 ≈ 7.47 here and 1.5 × 16 / 1.5 = 16 for aa2.
        binding.aa1.textSize = values.first() * 16f / AppPrefs2.getPreferences().getFloat(
            "TOTAL_FONT_SCALE", 1f
        )
        binding.aa2.textSize =values.last() * 16f / AppPrefs2.getPreferences().getFloat(
           "TOTAL_FONT_SCALE", 1f
        )

        // setProgress takes an index, so the stored scale is mapped to its position in the list
        // set above. The default 1.0 is the middle entry.
        binding.fontSizeSeekBar.setProgress(
            binding.fontSizeSeekBar.valueToIndex(
                AppPrefs2.getPreferences().getFloat(
                    "TOTAL_FONT_SCALE", 1f
                )
            )
        )

        // This replaces the size set earlier, using the same formula as the previews and the value
        // the seek bar now holds.
        binding.totalTextView.textSize =
            binding.fontSizeSeekBar.value * 16f / AppPrefs2.getPreferences().getFloat(
               "TOTAL_FONT_SCALE", 1f
            )

        binding.fontSizeSeekBar.setOnSettingsSeekBarChangeListener(TotalFontScaleListener(this))

        // Timer and dialog values are stored as plain sizes, not as factors. Their defaults, 16
        // and 18, are entries in their own value lists.
        binding.timerFontValue.textSize = AppPrefs2.getPreferences().getFloat(
            "TIMER_FONT_SIZE", 16f
        )

        binding.timerFontSizeSeekBar.setSeekBarValues(
            arrayOf(12f, 14f, 16f, 18f, 20f)
        )

        binding.timerFontSizeSeekBar.setProgress(
            binding.timerFontSizeSeekBar.valueToIndex(
                AppPrefs2.getPreferences().getFloat(
                    "TIMER_FONT_SIZE", 16f
                )
            )
        )

        binding.timerFontSizeSeekBar.setOnSettingsSeekBarChangeListener(TimerFontSizeListener(this))

        // Clipping to the outline makes the dialog preview's children follow the shape of its
        // background.
        binding.dialogFontSizeLayout.clipToOutline = true

        binding.dialogFontSizeDesc.textSize = AppPrefs2.getPreferences().getFloat(
            "DIALOG_FONT_SIZE", 18f
        )

        binding.dialogFontSizeButton.textSize = AppPrefs2.getPreferences().getFloat(
            "DIALOG_FONT_SIZE", 18f
        )

        binding.dialogFontSizeSeekBar.setSeekBarValues(
            arrayOf(14f, 16f, 18f, 20f, 22f)
        )

        binding.dialogFontSizeSeekBar.setProgress(
            binding.dialogFontSizeSeekBar.valueToIndex(
                AppPrefs2.getPreferences().getFloat(
                    "DIALOG_FONT_SIZE", 18f
                )
            )
        )

        binding.dialogFontSizeSeekBar.setOnSettingsSeekBarChangeListener(DialogFontSizeListener(this))

    }

    override fun onPause() {
        super.onPause()

        // Persist the chosen scale and rebuild the activity so it is applied
        val scaleValue = binding.fontSizeSeekBar.value
        // This runs on every pause, even when the scale is unchanged, so leaving the screen always
        // saves the value and rebuilds the activity.
        AppPrefs2.getPreferences().edit().apply {
            putFloat("TOTAL_FONT_SCALE", scaleValue)
            apply()
        }

        // The value is read from the binding before recreate, while the views still exist.
        requireActivity().recreate()
    }

    companion object {
    }
}
