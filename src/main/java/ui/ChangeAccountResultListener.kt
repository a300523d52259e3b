/*
 * Handles a fragment result that carries a new account UUID by launching a ChangeLineJobServiceJob
 * on the job details view model's launch scope.
 */
package ui

import android.os.Bundle
import jobdetails.alerts.JobDetailsFragment
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsViewModel
import app.jobdetails2.ChangeLineJobServiceJob
import java.util.UUID

class ChangeAccountResultListener(
    private val fragment: JobDetailsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // The cast throws if the key is missing or holds something other than a UUID.
        val newAccountId = result.getSerializable("CHANGE_ACCOUNT_RESULT_KEY") as UUID
        val vm: JobDetailsViewModel = fragment.jobViewModel
        vm.launch { ChangeLineJobServiceJob(vm, newAccountId)() }
    }
}
