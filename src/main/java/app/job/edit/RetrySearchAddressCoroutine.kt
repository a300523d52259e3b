package app.job.edit

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel

class RetrySearchAddressCoroutine(val viewModel: SearchAddressViewModel) {

    suspend fun run() {
        // This does nothing when no retry action is set.
        viewModel.retryAction?.invoke()
    }
}
