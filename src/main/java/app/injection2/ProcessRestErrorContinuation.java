package app.injection2;

import java.util.Iterator;

import com.telsaria.taxi.mobile.driver.network.RestManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

/**
 * Frame for RestManager.retryWithOtherUrls; L$0 to L$3 keep its locals across its single suspension
 * point.
 */
@DebugMetadata(f = "RestManager.kt", l = {139}, m = "retryWithOtherUrls", c = "com.telsaria.taxi.mobile.driver.network.RestManager")
public final class ProcessRestErrorContinuation<S, T> extends ContinuationImpl {
    public RestManager L$0;
    public Object L$1;
    public Function2 L$2;
    public Iterator L$3;
    public Object result;
    public int label;
    public final RestManager this$0;

    public ProcessRestErrorContinuation(
        RestManager restManager,
            ContinuationImpl completion) {
        super(completion);
        this.this$0 = restManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so retryWithOtherUrls reuses this frame rather than starting
        // over.
        this.label |= Integer.MIN_VALUE;
        RestManager instance = RestManager.INSTANCE;
        return this.this$0.retryWithOtherUrls(null, null, null, this);
    }
}
