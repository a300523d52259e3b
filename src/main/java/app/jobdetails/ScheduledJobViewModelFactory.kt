/*
 * Builds the details view model from the ScheduledJob stored under ARG_SCHEDULED_JOB in the
 * fragment arguments. requireArguments throws when there are no arguments, and the cast fails when
 * that entry is missing.
 */
package app.jobdetails

import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob
import com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel

class ScheduledJobViewModelFactory(val fragment: ScheduledJobDetailsFragment) : () -> ScheduledJobDetailsViewModel {
    override fun invoke(): ScheduledJobDetailsViewModel {
        val job = fragment.requireArguments().getSerializable("ARG_SCHEDULED_JOB") as ScheduledJob
        return ScheduledJobDetailsViewModel(job)
    }
}
