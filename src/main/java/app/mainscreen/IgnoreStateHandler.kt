/*
 * Accepts a ScreenState and does nothing with it; any other value throws ClassCastException.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

class IgnoreStateHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as ScreenState
    }
}
