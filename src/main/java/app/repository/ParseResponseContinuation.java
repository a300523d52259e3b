/*
 * Resume state for a suspended handleResponse call on BaseRepository. invokeSuspend stores the
 * resume value, flags the label and re-enters handleResponse with this object as its continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BaseRepository", f = "BaseRepository.kt", l = {27, 32}, m = "parseResponse")
public final class ParseResponseContinuation<T> extends ContinuationImpl {

    public Object resultState;
    public final BaseRepository repository;
    public int continuationLabel;
    // Receives the value delivered on resume; resultState is a separate slot this class never
    // writes.
    public Object responseBody;

    public ParseResponseContinuation(BaseRepository baseRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = baseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.responseBody = obj;
        // Sets only the sign bit; a label of 1 becomes -2147483647, and its low bits still read 1.
        this.continuationLabel |= Integer.MIN_VALUE;
        return repository.handleResponse(null, null, this);
    }
}
