/*
 * Waits one second, then runs the view model's pending search. The search is read after the wait,
 * so one set during that second is used.
 */
package app.job.edit

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import cyvevik.CoroutineLambda
import kotlinx.coroutines.delay

class SearchAddressByLocationCoroutine(val viewModel: SearchAddressViewModel, completion: Any? = null) : CoroutineLambda<Unit>() {

    override suspend fun execute() = run()

    suspend fun run() {
        delay(1000)
        viewModel.pendingSearch?.invoke()
    }
}
