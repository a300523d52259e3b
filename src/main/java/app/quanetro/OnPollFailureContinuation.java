/*
 * Stores the progress of the repository's poll-failure handling between suspension points. When
 * resumed, it saves the incoming value and calls onPollFailure again with itself.
 */
package app.quanetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {411, 412}, m = "onPollFailure")
public final class OnPollFailureContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // A repository slot that lasts across suspensions; this class never writes it.
    public HaleQuanetroPollRepository savedRepository;
    public Object result;
    public int label;
    public OnPollFailureContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so onPollFailure can continue from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.onPollFailure(null, this);
    }
}
