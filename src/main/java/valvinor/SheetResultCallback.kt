/*
 * Reacts to any activity result, ignoring its code and data, by starting k_2 as a coroutine on the
 * h_2 that activity.s() returns.
 */
package valvinor

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.h_2
import com.stripe.android.financialconnections.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetResultCallback(val activity: FinancialConnectionsSheetActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        val viewModel: h_2 = activity.s()
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared, not when the activity is recreated.
        viewModel.viewModelScope.launch(block = k_2(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
