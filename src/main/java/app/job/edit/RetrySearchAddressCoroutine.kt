/*
 * Reruns the view model's pending search straight away, with no delay; a null pending search does
 * nothing.
 */
package app.job.edit

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import cyvevik.CoroutineLambda

class RetrySearchAddressCoroutine(val viewModel: SearchAddressViewModel, completion: Any? = null) : CoroutineLambda<Unit>() {

    override suspend fun execute() = run()

    suspend fun run() {
        viewModel.pendingSearch?.invoke()
    }
}
