/*
 * Holds a single state flow of dr.o_2 that starts at null; stateFlowView is the same object under
 * a raw type, so both fields see every update.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PaymentSheetStateHolder {

	public final MutableStateFlow<dr.o_2> stateFlow;
	public final MutableStateFlow stateFlowView;

	public PaymentSheetStateHolder() {
		MutableStateFlow<dr.o_2> flow = StateFlowKt.MutableStateFlow(null);
		this.stateFlow = flow;
		this.stateFlowView = flow;
	}
}
