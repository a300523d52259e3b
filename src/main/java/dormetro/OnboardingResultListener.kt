/*
 * On any fragment result, whatever its key or bundle, asks the owner fragment's view model to
 * start onboarding.
 */
package dormetro

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaFragment

class OnboardingResultListener(val owner: IxnoTiaFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        owner.viewModel.startOnboarding()
    }
}
