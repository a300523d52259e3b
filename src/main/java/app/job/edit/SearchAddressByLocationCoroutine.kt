package app.job.edit

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import kotlinx.coroutines.delay

class SearchAddressByLocationCoroutine(val viewModel: SearchAddressViewModel) {

    suspend fun run() {
        // It waits one second before retrying; with no action set, nothing happens.
        delay(1000)
        viewModel.retryAction?.invoke()
    }
}
