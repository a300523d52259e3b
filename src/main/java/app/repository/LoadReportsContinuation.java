/*
 * Suspended state for a ReportRepository call with two suspension points, keeping a
 * ReportRepository in L$0 and the step in label. invokeSuspend assigns the resume value to result
 * and flags label before the call is made.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StatementsRepository", f = "StatementsRepository.kt", l = {41, 40}, m = "loadReportsByStatementId")
public final class LoadReportsContinuation extends ContinuationImpl {
    public ReportRepository L$0;
    // Negative after a resume because of the sign bit; for example, step 1 reads as -2147483647.
    public int label;
    public final ReportRepository this$0;
    
    public LoadReportsContinuation(ReportRepository statementsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = statementsRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Resumes loadReports (the metadata names it loadReportsByStatementId) at the step recorded in label.
        return this.this$0.loadReports(null, this);
    }
    
    public java.lang.Object result;
}
