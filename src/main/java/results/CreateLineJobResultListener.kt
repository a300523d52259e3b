package results

import android.os.Bundle
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.ui.main.vm.SendLineJobRequest

/**
 * The line-job confirmation dialog answers here; a positive answer (-1, Activity.RESULT_OK)
 * requests the line job, any other answer is ignored.
 */
class CreateLineJobResultListener(private val fragment: MainFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getInt("REQUEST_RESULT") != -1) return
        fragment.lineJobViewModel.apply {
            postState(ScreenState.Loading)
            launch { SendLineJobRequest(this@apply, null)() }
        }
    }
}
