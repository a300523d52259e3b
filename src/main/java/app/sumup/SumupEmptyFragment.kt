package app.sumup

import androidx.fragment.app.viewModels
import com.telsaria.taxi.mobile.driver.ui.sumup.SumupFragment as BaseSumupFragment
import com.telsaria.taxi.mobile.driver.ui.sumup.BaseSumupViewModel
import com.telsaria.taxi.mobile.driver.ui.sumup.TestSumupViewModel

/**
 * The SumUp screen opened without a booking: its payment is not tied to any job.
 */
class SumupEmptyFragment : BaseSumupFragment() {

    private val testSumupViewModel: TestSumupViewModel by viewModels()

    override val viewModel: BaseSumupViewModel
        get() = testSumupViewModel
}
