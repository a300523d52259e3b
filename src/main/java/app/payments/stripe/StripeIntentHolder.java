/*
 * Abstract ResultHandler bound to one StripeIntent type; the request code is fixed at construction
 * and subclasses supply the intent and its id.
 */
package app.payments.stripe;

import com.stripe.android.model.StripeIntent;

import app.payments.results.ResultHandler;

public abstract class StripeIntentHolder<T extends StripeIntent> implements ResultHandler {
    public final int requestCode;

    public StripeIntentHolder(int requestCode) {
        this.requestCode = requestCode;
    }

    public abstract T getIntent();

    public abstract String getIntentId();
}
