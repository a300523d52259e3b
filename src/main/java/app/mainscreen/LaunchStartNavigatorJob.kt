/*
 * Watches active bookings and, when the driver accepts the only job held, posts that job's first
 * stop address to addressEvents so a navigator can be opened. Each emission arrives from
 * collectFlow as an old and new job pair. Whether anything happens also depends on the global and
 * driver-level navigator preferences.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.repository.BookingRepositoryHolder.getBookingRepository
import app.common.collectFlow
import app.core.AppPrefs
import app.core.AppPrefs2
import logging.LogMasker

suspend fun MainActivityViewModel.launchStartNavigatorJob() {
    getBookingRepository().observeActiveBookings().collectFlow { oldJob, newJob ->
        // The global setting wins; the driver's own setting only counts while the global one is off
        val run = if (AppPrefs.SettingsStore.preferences.getBoolean("RUN_NAVIGATOR_ON_JOB_ACCEPT_GLOBAL", false)) {
            true
        } else if (AppPrefs.SettingsStore.preferences.getBoolean("RUN_NAVIGATOR_ON_JOB_ACCEPT_GLOBAL", false)) {
            false
        } else {
            AppPrefs2.preferences.getBoolean("RUN_NAVIGATOR_ON_JOB_ACCEPT", false)
        }
        // A comparison needs both a previous and a current job, so a missing job on either side
        // only logs.
        if (oldJob != null && newJob != null && run) {
            // Acceptance means the same job id moving from a status where isNewOrSeen holds to one
            // where isOnWay holds; a change to a different id never counts.
            val currentJobWasAccepted =
                oldJob.id == newJob.id && oldJob.status.isNewOrSeen && newJob.status.isOnWay
            val size = getBookingRepository().getJobCount()
            LogMasker.w(
                "Launch navigator: currentJobWasAccepted = $currentJobWasAccepted, " +
                        "job count = $size, old job status = ${oldJob.status}, new job status = ${newJob.status}"
            )
            // With two or more jobs held, nothing is posted, even for a just-accepted job.
            if (currentJobWasAccepted && size == 1) {
                addressEvents.postValue(newJob.firstStop.address)
            }
        } else {
            LogMasker.w("Launch navigator: oldJobId = ${oldJob?.id}, newJobId = ${newJob?.id}, run navigator available = $run")
        }
    }
}
