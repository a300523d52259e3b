/*
 * On resume this frame stores the incoming value, sets the sign bit of suspendFlags and calls
 * DriverTorlaTixRepository.findTorlaTix with a null and itself. The saved count, cache and
 * verticesOwner therefore reach that method through the continuation argument alone.
 */
package app.repository;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Frame for a suspending DriverTorlaTixRepository call. count, cache and verticesOwner hold state
 * between suspensions.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.VelrenixTorlaTixRepository", f = "VelrenixTorlaTixRepository.kt", l = {84, 87, 104, 108}, m = "loadVertices")
public final class TorlaTixVerticesLoadContinuation extends ContinuationImpl {
    public int count;
    public Serializable cache;
    public DriverTorlaTixRepository verticesOwner;
    public Object result;
    public int suspendFlags;
    public final DriverTorlaTixRepository repository;

    public TorlaTixVerticesLoadContinuation(DriverTorlaTixRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The int count is unaffected; only the flag word changes, and a flag word of 7 becomes
        // -2147483641.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.findTorlaTix(null, this);
    }
}
