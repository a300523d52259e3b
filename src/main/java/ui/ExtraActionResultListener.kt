/*
 * Turns a fragment result into an add-extra or edit-extra state and posts it to the job details
 * view model. It passes along a price formatter taken from the bundle or, when the bundle has
 * none, newly built.
 */
package ui

import android.os.Bundle
import jobdetails.alerts.JobDetailsFragment
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.ExtraButtonActionState
import app.resources.PriceFormatter as Price
import app.di.PriceModule.getInstance as priceFormatterFactory
import app.dialogs.ExtraActionType

class ExtraActionResultListener(
    private val fragment: JobDetailsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val extraType = result.getSerializable("CHANGE_ACCOUNT_RESULT_KEY") as ExtraActionType
        // When the bundle has no formatter, the factory is called first and a default Price is
        // then constructed and used.
        val f = result.getParcelable<Price>("PRICE_FORMATTER_ARG") ?: run {
            priceFormatterFactory()
            Price()
        }

        when (extraType) {
            ExtraActionType.ADD -> {
                fragment.jobViewModel.postState(ExtraButtonActionState.AddExtra(f))
            }
            ExtraActionType.EDIT -> {
                fragment.jobViewModel.postState(ExtraButtonActionState.EditExtra(f))
            }
        }
    }
}
