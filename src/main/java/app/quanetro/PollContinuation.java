/*
 * Resumes the repository's polling loop. It saves the resumed value, re-enters pollLoop with
 * itself, and always reports the coroutine as suspended to its caller.
 */
package app.quanetro;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {276, 277, 279}, m = "poll")
public final class PollContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    // A repository slot kept for pollLoop across suspensions; it is not set here.
    public HaleQuanetroPollRepository savedRepository;
    public Object result;
    public int label;
    public PollContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // pollLoop's own return value is dropped, so a resume through this object never yields a
        // result to its caller.
        HaleQuanetroPollRepository.pollLoop(this.repository, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
