/*
 * Resumes ReportRepository.sendReport after a suspension. ContinuationImpl runs invokeSuspend with
 * the awaited outcome, which is kept in result before sendReport(null, null, this) runs again.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StatementsRepository", f = "StatementsRepository.kt", l = {58, 57}, m = "downloadReports")
public final class DownloadReportsContinuation extends ContinuationImpl {
    public final ReportRepository this$0;
    public Object result;
    public ReportRepository repository;
    public int state;

    public DownloadReportsContinuation(ReportRepository statementsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = statementsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits alone: a state of 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.sendReport(null, null, this);
    }
}
