/*
 * Shows a toast for a Success state whose data is an Int, using that Int as a string resource id.
 * Other states and data are ignored, and values that are not a ScreenState throw.
 */
package app.mainscreen

import app.common.showToast
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity

class ShowSuccessMessageHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val screenState = p1 as ScreenState
        if (screenState is ScreenState.Success<*>) {
            (screenState.data as? Int)?.let { message ->
                activity.showToast(activity.getString(message), null)
            }
        }
    }
}
