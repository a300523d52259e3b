/*
 * Resumes BidRepository.fetchBidStatus after it suspends. ContinuationImpl's resumeWith calls
 * invokeSuspend, which saves the outcome in result, flags label and calls fetchBidStatus(null,
 * this).
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BidRepository", f = "BidRepository.kt", l = {104, 103}, m = "getBidById")
public final class GetBidByIdContinuation extends ContinuationImpl {
    public final BidRepository this$0;
    public BidRepository repository;
    public Object result;
    public int label;

    public GetBidByIdContinuation(BidRepository bidRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bidRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set: label 1 reads -2147483647, while its low bits still say 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBidStatus(null, this);
    }
}
