/*
 * Applies one of four unrelated transformations, chosen by the selector fixed at construction.
 * Each branch casts its input to the type it expects, so the wrong input type throws
 * ClassCastException.
 */
package app.repository

import app.auth.AuthScreenState
import app.fields.FieldError
import app.functions.FieldDefaults
import app.lambda.LoadState
import app.payment.PaymentState
import com.telsaria.taxi.mobile.driver.db.data.Driver

class SelectorFunction(
    private val selector: Int
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = when(selector) {
        0 -> {
            (data as Driver).settings
        }
        1 -> {
            (data as FieldError).value
        }
        // Returns a copy whose authState is a successful AUTHENTICATING status, with the other
        // fields kept.
        2 -> {
            (data as AuthScreenState).copy(
                authState = LoadState.Success(AuthScreenState.AuthState(AuthScreenState.AuthState.Status.AUTHENTICATING))
            )
        }
        else -> {
            // Any selector other than 0, 1 or 2 ends up here and yields the BRAND key paired with
            // a FieldError.
            val brand = data as PaymentState
            // An unknown brand carries no code
            val paymentTypeCode = if (brand == PaymentState.Unknown) null else brand.code
            Pair(FieldDefaults.BRAND, FieldError(paymentTypeCode, true))
        }
    }
}
