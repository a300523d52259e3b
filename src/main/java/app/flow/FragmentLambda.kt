/*
 * Packs four small producers into one function object, where the type fixed at construction picks
 * the branch that invoke runs. source must be the class that branch casts to, or the cast throws.
 * Branches 0 and 2 build view models from a UUID stored in the fragment's arguments. Branch 1 maps
 * the current checkout state to a payment sheet value, or null. Any other type returns the warning
 * fragment's parent.
 */
package app.flow

import app.acceptjob.AcceptJobFullFragment
import providers.AppContext
import app.di.ViewModelInjector
import app.payments.actions.BalanceRecalculatingWarningFragment
import checkout.CheckoutState
import checkoutsheet.CheckoutSheetController
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import java.util.UUID

class FragmentLambda(
    private val source: Any,
    private val type: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {

            0 -> {
                val fragment = source as ServiceQueueFragment
                // requireArguments throws when the fragment has no arguments, and the cast fails
                // unless a UUID was stored under this key.
                val rankId = fragment.requireArguments().getSerializable("ARG_RANK_ID") as UUID

                return AppContext.get().getViewModelInjector().createServiceQueueViewModel(rankId)
            }

            1 -> {
                val value = (source as CheckoutSheetController).session.state.value

                // Only these states have a payment sheet counterpart
                return when (value) {

                    is CheckoutState.Confirmed ->
                        com.stripe.android.paymentsheet.b_2.b_3(value)

                    is CheckoutState.Aborted ->
                        com.stripe.android.paymentsheet.b_2.a_2(value)

                    is CheckoutState.Failed ->
                        com.stripe.android.paymentsheet.b_2.c_2(value)

                    else -> null
                }
            }

            2 -> {
                val fragment = source as AcceptJobFullFragment

                return AcceptJobViewModel(
                    fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
                )
            }

            else -> {
                val fragment = source as BalanceRecalculatingWarningFragment

                // requireParentFragment throws if this fragment is not nested in another fragment.
                return fragment.requireParentFragment()
            }
        }
    }
}
