/*
 * On resume the frame saves the incoming value, sets the top bit of its flag word, and calls
 * LineJobRepository.sendLocationForBooking with two nulls and itself. The stored result and the
 * two reference fields therefore reach that method through the one continuation argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Frame for a suspending call on LineJobRepository. The two extra LineJobRepository fields keep
 * references between suspensions.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LineJobRepository", f = "LineJobRepository.kt", l = {46, 45}, m = "sendCreateRequest")
public final class LineJobCreateRequestContinuation extends ContinuationImpl {
    public LineJobRepository lineJobRepository;
    public LineJobRepository previousRepository;
    public Object result;
    public int suspendFlags;
    public final LineJobRepository repository;

    public LineJobCreateRequestContinuation(LineJobRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flag word of 2 becomes -2147483646; only bit 31 changes.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.sendLocationForBooking(null, null, this);
    }
}
