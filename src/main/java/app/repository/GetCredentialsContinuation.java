/*
 * Resumes ReportRepository.fetchResponse. When a suspension ends, ContinuationImpl runs
 * invokeSuspend, which stores the value in result, flags state1 and calls fetchResponse again with
 * this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.SumupRepository", f = "SumupRepository.kt", l = {20, 20}, m = "getCredentials")
public final class GetCredentialsContinuation extends ContinuationImpl {
    public final ReportRepository this$0;
    public Object result;
    public ReportRepository repository;
    public int state1;

    public GetCredentialsContinuation(ReportRepository sumupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sumupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without touching the low bits, so a state1 of 2 becomes -2147483646.
        this.state1 |= Integer.MIN_VALUE;
        // The flag passed on re-entry is always false.
        return this.this$0.fetchResponse(false, this);
    }
}
