/*
 * Runs one of three suppliers chosen by kind against the target: a rank repository over the
 * injector's driver DAO, a back-press action sent to a customer sheet view model, or a booking id
 * read from fragment arguments. Kinds other than 0 and 1 all take the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetViewAction
import app.dialogs.ItemListFragment
import app.repository.RankRepository
import java.util.UUID

// [kind] picks which supplier [invoke] runs against [target].
class ScreenProvider(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> RankRepository((target as RepositoryInjector).database.driverDao())
            1 -> {
                (target as CustomerSheetActivity).viewModel.handleViewAction(CustomerSheetViewAction.OnBackPressed)
                Unit
            }
            else -> (target as ItemListFragment).requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        }
    }
}
