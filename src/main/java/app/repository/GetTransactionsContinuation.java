/*
 * Keeps the state of a suspended ReportRepository.fetchByUuid call. invokeSuspend stores the
 * resumed value, marks label as resumed and calls fetchByUuid again, passing this object as the
 * continuation after the null and 0 arguments.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.SumupRepository", f = "SumupRepository.kt", l = {34, 34}, m = "getTransactions")
public final class GetTransactionsContinuation extends ContinuationImpl {
    // Carries the repository reference across a suspension.
    public ReportRepository savedRepository;
    public Object result;
    public final ReportRepository repository;
    public int label;

    public GetTransactionsContinuation(ReportRepository sumupRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = sumupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchByUuid(null, 0, this);
    }
}
