/*
 * Keeps the state of a suspended ReportRepository.loadReportPage call. invokeSuspend saves the
 * resumed value in result and sets the sign bit of label. It then calls loadReportPage with 0 and
 * this object, so the call resumes at its recorded step.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StatementsRepository", f = "StatementsRepository.kt", l = {24, 23}, m = "loadStatementsByYear")
public final class LoadStatementsByYearContinuation extends ContinuationImpl {
    // Keeps the repository reference across the suspension.
    public ReportRepository savedRepository;
    public Object result;
    public final ReportRepository repository;
    public int label;

    public LoadStatementsByYearContinuation(ReportRepository statementsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = statementsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadReportPage(0, this);
    }
}
