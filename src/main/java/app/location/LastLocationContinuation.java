package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Carries getLastKnownLocation state (the metadata names it getLastLocation) across its single
 * suspension point: label tells where to continue, and result holds the value it resumed with.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.core.location.LocationLiveData", f = "LocationLiveData.kt", l = 377, m = "getLastLocation")
public final class LastLocationContinuation extends ContinuationImpl {
    public final LocationLiveData owner;
    public Object result;
    public int label;

    public LastLocationContinuation(LocationLiveData liveData, ContinuationImpl completion) {
        super(completion);
        this.owner = liveData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= 0x80000000;
        return this.owner.getLastKnownLocation(this);
    }
};
