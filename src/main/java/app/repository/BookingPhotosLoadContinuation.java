/*
 * Keeps the suspended state of BookingPhotosRemoteMediator.load. Each resume stores the awaited
 * outcome in result and calls load again with this object, which continues from the point saved in
 * label.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingPhotosRemoteMediator", f = "BookingPhotosRemoteMediator.kt", l = {36, 39, 46}, m = "load")
public final class BookingPhotosLoadContinuation extends ContinuationImpl {
    public int label;
    // Mediator slot that the re-entered load can use to carry a value across a suspension. This
    // class never reads it, unlike owner, which the constructor sets once.
    public BookingPhotosRemoteMediator repository;
    public Object result;

    public BookingPhotosLoadContinuation(BookingPhotosRemoteMediator bookingPhotosRemoteMediator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookingPhotosRemoteMediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, null, this);
    }

    public final BookingPhotosRemoteMediator owner;
}
