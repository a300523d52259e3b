/*
 * Supplies values that dialog fragments build lazily: a Function0 whose kind picks which dialog
 * type the source is cast to and which value is made from it. SelectPeriodRangeDialog passes it to
 * lazy() with kind 0, so the date format is built on first access rather than at construction.
 */
package app.bookingdetails

import app.common.ProviderViewModelFactory
import app.dialog3.MessageDialog
import app.dialogs.StopMoveConfirmationFragment as MoveStopConfirmDialog
import app.belvino.BelvinoConfirmationFragment
import app.driver.ui.ArgumentedLambda
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Locale

class DialogValueProvider(
    val source: MessageDialog,
    val kind: Int
) : Function0<Any> {
    /**
     * Kind 0 gives a date format from the common_date_format string in the default locale, kind 1
     * a view model factory, and any other kind the Direction stored under ARG_MODE; a source of
     * the wrong dialog type for its kind makes the cast throw ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val it = source as SelectPeriodRangeDialog
            SimpleDateFormat(it.getString(R.string.common_date_format), Locale.getDefault())
        }
        1 -> {
            val it = source as BelvinoConfirmationFragment
            ProviderViewModelFactory(ArgumentedLambda(it, 1))
        }
        else -> {
            val it = source as MoveStopConfirmDialog
            it.requireArguments().getSerializable("ARG_MODE") as MoveStopConfirmDialog.Direction
        }
    }
}
