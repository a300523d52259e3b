/*
 * Holds the state of a suspended LocationLiveData.getFreshLocationCancellable call between its
 * suspension points. label records where the call stopped, and result receives the value or
 * failure it is resumed with. savedLocation is a slot that call can fill before it suspends.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.core.location.LocationLiveData", f = "LocationLiveData.kt", l = {327, 329}, m = "getFreshLocationCancellable")
public final class CancellableLocationContinuation extends ContinuationImpl {
    public Object savedLocation;
    public final LocationLiveData owner;
    public Object result;
    public int label;

    public CancellableLocationContinuation(LocationLiveData liveData, ContinuationImpl completion) {
        super(completion);
        this.owner = liveData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= 0x80000000;
        // Re-enters the suspending method with this object, so it continues from the point stored
        // in label.
        return this.owner.getFreshLocationCancellable(this);
    }
};
