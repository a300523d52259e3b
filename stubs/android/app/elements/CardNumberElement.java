/*
 * Stand-in: Stripe's card billing address element as a Stripe build newer than the served 20.47.3 shapes it
 * (the served com.stripe.android.ui.core.elements.CardBillingAddressElement keeps its collection mode
 * private and has no config). The Stripe branches of app.functions.ActionHandler (kind 3: the hidden
 * address fields per collection mode) and app.functions.StateActionHandler (its last branch) read
 * config.collectionMode and fieldsFlow.
 */
package app.elements;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class CardNumberElement {
    public final Config config;
    public final MutableStateFlow<Set<IdentifierSpec>> fieldsFlow =
            StateFlowKt.MutableStateFlow(Collections.<IdentifierSpec>emptySet());

    public CardNumberElement(PaymentSheet.BillingDetailsCollectionConfiguration.AddressCollectionMode collectionMode) {
        this.config = new Config(collectionMode);
    }

    public static class Config {
        public final PaymentSheet.BillingDetailsCollectionConfiguration.AddressCollectionMode collectionMode;

        public Config(PaymentSheet.BillingDetailsCollectionConfiguration.AddressCollectionMode collectionMode) {
            this.collectionMode = collectionMode;
        }
    }
}
