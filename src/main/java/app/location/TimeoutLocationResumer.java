/*
 * Resumes a suspended cancellable coroutine with the location it is handed, or with a
 * TimeoutException failure when that location is null.
 */
package app.location;

import android.location.Location;

import java.util.concurrent.TimeoutException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class TimeoutLocationResumer implements Function1 {
    public final CancellableContinuationImpl continuation;

    public TimeoutLocationResumer(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object locationResult) {
        Location location = (Location) locationResult;
        Continuation cont = this.continuation;
        // A non-null location is returned to the awaiting coroutine as its normal result.
        if (location != null) {
            cont.resumeWith(location);
        } else {
            // A missing location is reported as a timeout, so the caller throws TimeoutException
            // and never receives null.
            cont.resumeWith(ResultKt.createFailure(new TimeoutException()));
        }
        return Unit.INSTANCE;
    }
};
