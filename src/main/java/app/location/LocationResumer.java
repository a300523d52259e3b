/*
 * Resumes a suspended cancellable coroutine with the location delivered to it. A null location is
 * treated as a timeout, so the coroutine throws a TimeoutException.
 */
package app.location;

import android.location.Location;

import java.util.concurrent.TimeoutException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class LocationResumer implements Function1 {
    public final CancellableContinuationImpl continuation;

    public LocationResumer(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object locationResult) {
        Location location = (Location) locationResult;
        Continuation cont = this.continuation;
        // A non-null location becomes the coroutine's normal result.
        if (location != null) {
            cont.resumeWith(location);
        } else {
            // A null result is turned into a failure, so the awaiting call throws TimeoutException
            // instead of returning null.
            cont.resumeWith(ResultKt.createFailure(new TimeoutException()));
        }
        return Unit.INSTANCE;
    }
};
