/*
 * Maps one input according to fieldIndex, which is fixed at construction; the cast throws
 * ClassCastException when the input type doesn't match.
 */
package app.driver.ui

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import core.StringResources
import form.FieldError
import model.PaymentState
import state.UiState

class FormFieldMapper(private val fieldIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?) = when (fieldIndex) {
        0 -> (p0 as FieldError).takeIf { it.isValid }?.value
        // The copy leaves the original state untouched; only thirdField becomes null.
        1 -> (p0 as UiState).copy(thirdField = null)
        else -> StringResources.of(
            if (p0 as PaymentState == PaymentState.AmericanExpress) R.string.stripe_cvc_amex_hint
            else R.string.stripe_cvc_number_hint,
            arrayOf<Any>(),
            emptyList()
        )
    }
}
