/*
 * Runs one of four suppliers against a target chosen by kind: a driver repository over the
 * injector's DAO, a customer sheet dismissal, a manage activity's parcelable launch args, or an
 * account id from fragment arguments. A target of the wrong type for its kind throws
 * ClassCastException. The file suppression lets the code reach library declarations Kotlin reports
 * as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetViewAction
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentelement.embedded.manage.ManageContract
import androidx.core.os.BundleCompat as BundleUtils
import app.dialogs.ItemListFragment
import app.repository.DriverRepository
import java.util.UUID

// [kind] picks which supplier [invoke] runs against [target].
class ManageScreenProvider(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds outside 0 to 2 all take the last branch, so they need an ItemListFragment target.
        return when (kind) {
            0 -> DriverRepository((target as RepositoryInjector).database.driverDao())
            1 -> {
                (target as CustomerSheetActivity).viewModel.handleViewAction(CustomerSheetViewAction.OnDismissed)
                Unit
            }
            2 -> {
                val extras = (target as ManageActivity).intent.extras
                if (extras != null) {
                    BundleUtils.getParcelable(extras, "extra_activity_args", ManageContract.a_2::class.java) as ManageContract.a_2?
                } else {
                    null
                }
            }
            else -> (target as ItemListFragment).requireArguments().getSerializable("ARG_ACCOUNT_ID") as UUID
        }
    }
}
