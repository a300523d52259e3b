/*
 * Keeps the working values of one repository request while it waits across suspensions. On resume
 * it records the value and calls sendRequest again with itself.
 */
package app.quanetro;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {612, 336}, m = "sendRequest")
public final class SendRequestContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // These slots outlive each suspension, so whatever sendRequest stores in them, the mutex
    // included, stays reachable while the call is paused.
    public long savedTimeout;
    public Object savedRequest;
    public Object savedChannel;
    public Object savedResponse;
    public Mutex savedMutex;
    public Object result;
    public int label;
    public SendRequestContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The timeout is passed as 0 and the request as null; only the continuation carries real
        // state on this path.
        return this.repository.sendRequest(null, 0L, this);
    }
}
