/*
 * Function object that forwards each screen state it receives, unchanged, to the owner fragment's
 * renderState.
 */
package dormetro

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaFragment

class ScreenStateListener(val owner: IxnoTiaFragment) :
    (ScreenState) -> Unit {

    override fun invoke(screenState: ScreenState) {
        owner.renderState(screenState)
    }
}
