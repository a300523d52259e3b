/*
 * Turns an activity result into exactly one call to t on the h_2 that activity.s() returns.
 */
package valvinor

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.h_2
import com.stripe.android.financialconnections.launcher.b_2

class LauncherResultCallback(val activity: FinancialConnectionsSheetActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        val viewModel: h_2 = activity.s()
        val result = activityResult.data?.getParcelableExtra<Parcelable>("result") as? b_2

        // Only RESULT_OK with a "result" extra that is a b_2 passes that value on; a cancelled
        // result, missing data or an extra of another type all pass b_2.a_2.c instead.
        if (activityResult.resultCode == Activity.RESULT_OK && result != null) {
            viewModel.t(result)
        } else {
            viewModel.t(b_2.a_2.c)
        }
    }
}
