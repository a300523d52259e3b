/*
 * Parcelable test over a PaymentState, so an implementation can travel inside a parcel.
 */
package app.payments.stripe;

import android.os.Parcelable;

import app.payments.model.PaymentState;

public interface StripePaymentPredicate extends Parcelable {
    boolean accepts(PaymentState state);
}
