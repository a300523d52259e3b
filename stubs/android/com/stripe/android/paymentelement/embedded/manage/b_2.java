/*
 * Stand-in: an embedded payment element state holder under its short name in a Stripe build newer than the
 * served 20.47.3 (no served Stripe artifact holds it). The Stripe branch (kind 1) of
 * app.repository.context.InstructionProcessingLambda reads its d: the current payment state (statusMachine)
 * and update; the last branch of app.functions.DispatchLambda hands a manage-screen action to its e.
 */
package com.stripe.android.paymentelement.embedded.manage;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class b_2 {
    public final StateHolder d = new StateHolder();
    public final Interactor e = new Interactor();

    public static class StateHolder {
        public final MutableStateFlow<Object> statusMachine = StateFlowKt.MutableStateFlow(null);

        public void update(Object state) {
            statusMachine.setValue(state);
        }
    }

    public static class Interactor {
        public final MutableStateFlow<Object> actions = StateFlowKt.MutableStateFlow(null);

        public void c(rr.f_2 action) {
            actions.setValue(action);
        }
    }
}
