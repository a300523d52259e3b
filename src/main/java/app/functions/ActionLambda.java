/*
 * Supplies a no-argument callback whose behaviour is fixed by caseIndex when it is built. Case 0
 * sets a boolean MutableState to false and yields Unit. Any other index treats the receiver as a
 * RegistrationWebViewFragment and yields a new ProviderViewModelFactory backed by a
 * PaymentDependencyProvider for that fragment.
 */
package app.functions;

import app.common.ProviderViewModelFactory;
import app.login.PaymentDependencyProvider;
import app.login.RegistrationWebViewFragment;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ActionLambda implements Function0 {
        public final Object receiver;
        /**
         * Tells invoke what the receiver is: 0 means a MutableState, and every other value means a
         * RegistrationWebViewFragment. A receiver of the wrong type fails with ClassCastException.
         */
        public final int caseIndex;

        public ActionLambda(Object receiver, int caseIndex) {
            this.caseIndex = caseIndex;
            this.receiver = receiver;
        }

        @Override
        public final Object invoke() {
            Object receiver = this.receiver;
            switch (caseIndex) {
                case 0 -> {
                    ((MutableState) receiver).setValue(false);
                }
                default -> {
                    RegistrationWebViewFragment fragment = (RegistrationWebViewFragment) receiver;
                    RegistrationWebViewFragment.Companion companion = RegistrationWebViewFragment.Companion;
                    PaymentDependencyProvider provider = new PaymentDependencyProvider(fragment, 0);
                    return new ProviderViewModelFactory(provider);
                }
            }
            return Unit.INSTANCE;
        }
    }
