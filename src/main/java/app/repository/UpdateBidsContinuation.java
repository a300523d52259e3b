/*
 * Suspended state for BidRepository.updateBids with two suspension points, keeping two
 * BidRepository references in L$0 and L$1. On resume it stores the value in result, flags label
 * and re-enters getBids on this$0, returning its value or the suspension marker.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BidRepository", f = "BidRepository.kt", l = {61, 60}, m = "updateBids")
public final class UpdateBidsContinuation extends ContinuationImpl {
    public BidRepository L$0;
    public BidRepository L$1;
    public int label;
    public final BidRepository this$0;
    
    public UpdateBidsContinuation(BidRepository bidRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bidRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBids(0L, this);
    }
    
    public java.lang.Object result;
}
