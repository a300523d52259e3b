/*
 * Checks a successful statement-document response. Blank document content becomes a
 * ScreenState.Error with a localized message; otherwise the whole document object is wrapped in
 * ScreenState.Success. create makes a fresh instance of arity 2 holding the response in L$0, and
 * invoke runs create then invokeSuspend with Unit, so each call works on its own response.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.statements.StatementDocumentResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StatementsRepository$downloadReports$3", f = "StatementsRepository.kt", l = {}, m = "invokeSuspend")
public final class DownloadReportsContinuation3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    
    public DownloadReportsContinuation3(int arity, Continuation $completion) {
        super(arity, $completion);
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Rethrows a failure passed on resume before the response is read.
        ResultKt.throwOnFailure(result);
        ScreenState.Success statementDocument = (ScreenState.Success) this.L$0;
        // isBlank treats both an empty string and whitespace-only content such as "  \n" as blank.
        if (StringsKt.isBlank(((StatementDocumentResponse) statementDocument.data).getDocument().getContent())) {
            // The message comes from a string resource formatted with no arguments.
            java.lang.String message = app.common.AppUtilsKt.getFormattedString(new java.lang.Object[0], com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.downloadReportsDialog_document_error);
            return new ScreenState.Error(0, message, null, 5);
        }
        // Returns the document object, not just its content string.
        return new ScreenState.Success<>(((StatementDocumentResponse) statementDocument.data).getDocument());
    }
    
    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> $completion) {
        DownloadReportsContinuation3 continuation = new DownloadReportsContinuation3(2, $completion);
        continuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object $completion) {
        return ((DownloadReportsContinuation3) (java.lang.Object) create((ScreenState.Success) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
