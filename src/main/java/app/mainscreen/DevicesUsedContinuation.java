/*
 * Continuation frame for MainActivityViewModel.isQuanetroUsed. When it is resumed, it stores the
 * result it was given and re-enters that function, passing itself in, so the function can continue
 * from the state this frame holds.
 */
package app.mainscreen;

import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel", f = "MainActivityViewModel.kt", l = {220}, m = "devicesUsed$suspendImpl")
public final class DevicesUsedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivityViewModel viewModel;

    public DevicesUsedContinuation(MainActivityViewModel mainActivityViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this frame as being resumed rather than passed in as
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return MainActivityViewModel.isQuanetroUsed(this.viewModel, this);
    }
}
