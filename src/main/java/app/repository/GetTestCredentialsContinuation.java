/*
 * Suspended state for a ReportRepository call listed as getTestCredentials, with two suspension
 * points; it keeps a ReportRepository in L$0. On resume it records the value in result, flags
 * label and re-enters fetchRawResponse on this$0.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.SumupRepository", f = "SumupRepository.kt", l = {51, 51}, m = "getTestCredentials")
public final class GetTestCredentialsContinuation extends ContinuationImpl {
    public ReportRepository L$0;
    public int label;
    public final ReportRepository this$0;
    
    public GetTestCredentialsContinuation(ReportRepository sumupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sumupRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRawResponse(this);
    }
    
    public java.lang.Object result;
}
