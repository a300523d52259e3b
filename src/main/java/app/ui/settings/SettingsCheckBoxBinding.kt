/*
 * A Boolean delegated property that redraws a SettingsCheckBox image on every assignment, even
 * when the value is unchanged. It starts as false without drawing, so the view keeps its initial
 * look until the first set.
 */
package app.ui.settings

import android.graphics.PorterDuff
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SettingsCheckBoxBinding(
    private val checkBox: SettingsCheckBox,
) : ObservableProperty<Boolean>(false) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean,
    ) {
        // Each state swaps the drawable and tints it with SRC_IN. The matching tint must be
        // non-null, or the !! throws.
        if (newValue) {
            checkBox.checkBoxImageView.setImageResource(R.drawable.ic_systems_check_box_check)
            checkBox.checkBoxImageView.setColorFilter(checkBox.checkBoxCheckedTint!!, PorterDuff.Mode.SRC_IN)
        } else {
            checkBox.checkBoxImageView.setImageResource(R.drawable.ic_systems_check_box_empty)
            checkBox.checkBoxImageView.setColorFilter(checkBox.checkBoxTint!!, PorterDuff.Mode.SRC_IN)
        }
    }
}
