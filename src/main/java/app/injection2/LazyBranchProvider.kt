/*
 * The owner and k together pick the result. With a HaleRestManager and k = 0, it returns the
 * LicenseApi, either a mock or one created from the manager's Retrofit. With a
 * ScheduledJobsContainerFragment and k = 1, it logs and triggers the activity's back navigation.
 * Otherwise it returns the owner's results as a ResultsHolder.
 */
package app.injection2

import app.network.LicenseApi
import valvinor.ResultsHolder
import app.jobdetails.ScheduledJobsContainerFragment
import app.license.mock.HaleLicenseMockApi
import app.core.AppPrefs
import retrofit2.Retrofit
import logging.LogMasker

class LazyBranchProvider(private val owner: Any, private val k: Int) : () -> Any {


    override fun invoke(): Any {

        when (k) {
            0 -> {
                // The owner must have the type this branch expects; a mismatch throws
                // ClassCastException.
                val manager = owner as HaleRestManager
                val preferences = AppPrefs.preferences
                // When this preference is true, the mock is returned without reading
                // manager.restService, so no Retrofit value is produced for the license API.
                val mockEnabled = preferences.getBoolean("MOCK_QUANETRO_LICENSE_SERVER", false)
                return if (mockEnabled) {
                    HaleLicenseMockApi()
                } else {
                    (manager.restService.value as Retrofit).create(LicenseApi::class.java)
                }
            }
            1 ->
                (owner as ScheduledJobsContainerFragment).apply {
                    LogMasker.logInfo("On Back button click")
                    // requireActivity throws if the fragment is not attached; onBackPressed
                    // returns Unit, which becomes this branch's result.
                    return requireActivity().onBackPressedDispatcher.onBackPressed()
                }
        }

        val component = owner as ResultsHolder

        return component.results
    }
}
