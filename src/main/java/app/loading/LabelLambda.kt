package app.loading

import app.dialogs.SearchAddressMapFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.ui.views.DotsProgressBar

/**
 * Shows the address search state on the search map's pin: the dots run while an address is looked
 * up, then the label shows the first address found, or nothing when none was found, the lookup
 * failed or the search was cleared. kind names the caller's label; the search map's pin (3) is the
 * only one.
 */
class LabelLambda(private val fragment: SearchAddressMapFragment, private val kind: Int) : (ScreenState) -> Unit {
    override fun invoke(state: ScreenState) {
        // The pin exists only while the map's view does.
        val pin = fragment.mapView ?: return
        val dots = pin.pinStemView as DotsProgressBar
        if (state is ScreenState.Loading) {
            pin.setLabelText(null)
            dots.startAnimation()
            return
        }
        dots.stopAnimation()
        val address = ((state as? ScreenState.Success<*>)?.data as? List<*>)?.firstOrNull() as? Address
        pin.setLabelText(address?.format())
    }
}
