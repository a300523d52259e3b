/*
 * Fragment-result callback that reads the chosen LineJobService from the bundle, puts the line-job
 * view model into Loading, and launches SendLineJobRequest with that service.
 */
package app.main.callbacks

import android.os.Bundle
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.LineJobService
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.ui.main.vm.SendLineJobRequest

class LineJobResultListener(
    private val fragment: MainFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // The cast throws if the key is absent or holds another type, and requestKey is never
        // checked.
        val service = bundle.getSerializable("LINE_JOB_SERVICE_REQUEST_RESULT") as LineJobService
        fragment.lineJobViewModel.apply {
            postState(ScreenState.Loading)
            launch { SendLineJobRequest(this@apply, service)() }
        }
    }
}
