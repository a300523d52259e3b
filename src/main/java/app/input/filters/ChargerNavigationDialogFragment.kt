/*
 * Shows a dialog titled with a charger's name and carrying its address as the message, both read
 * from the charger stored in the fragment arguments under EXTRA_CHARGER.
 */
package app.input.filters

import app.dialog3.BaseDialogFragment as BottomAction
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.util.lazyUnsynchronized
import app.resources.ResourceStrings

private const val EXTRA_CHARGER = "charger"

open class ChargerNavigationDialogFragment : MessageDialog() {

    val charger by lazyUnsynchronized {
        // Read on first access; throws if the fragment has no arguments or they hold no charger,
        // so the charger must be put in the arguments before the title or message is asked for.
        requireArguments().getParcelable<ElectricVehicleCharger>(EXTRA_CHARGER)!!
    }

    override fun getTitleText(): String = charger.name

    override fun getMessage(): CharSequence = charger.address

    override fun getPositiveButtonText(): String = ResourceStrings.getString(R.string.navigatorChargingDialog_button)

    /**
     * The positive button is reported as not enabled, and its action below does nothing.
     */
    override fun isPositiveEnabled(): Boolean = false

    override fun getPositiveAction(): (BottomAction) -> Unit = {

    }
}
