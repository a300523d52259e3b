package screen

import androidx.core.view.isVisible
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment

/**
 * Shows the bids button only to a driver who may take bids. States other than a loaded driver
 * leave it as it is.
 */
class DriverStateHandler(private val fragment: MainFragment) : (ScreenState?) -> Unit {
    override fun invoke(state: ScreenState?) {
        val driver = (state as? ScreenState.Success<*>)?.data as? Driver ?: return
        fragment.binding.bidsButton.isVisible = driver.isBidsAvailable
    }
}
