/*
 * Turns a successful reports response into the state a screen shows. A non-empty report list
 * becomes a Success that carries only the list, and an empty list becomes an Error with the
 * localized empty-reports message. As a two-argument suspend lambda, invoke creates a fresh copy
 * holding the incoming state and runs it. That copy completes without ever suspending.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.statements.ReportsResponse;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import app.common.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StatementsRepository$loadReportsByStatementId$3", f = "StatementsRepository.kt", l = {}, m = "invokeSuspend")
public final class ReportsValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; it holds the ScreenState.Success being checked.
    public Object capturedState;

    public ReportsValidator(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches the Function2 contract of a state plus a continuation.
        ReportsValidator genericSuspendLambda = new ReportsValidator(2, completion);
        genericSuspendLambda.capturedState = value;
        return genericSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on its own copy, so the captured state of one call never leaks into
        // another, and Unit is the starting value.
        return ((ReportsValidator) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; otherwise that value is not used.
        ResultKt.throwOnFailure(obj);
        ScreenState.Success success = (ScreenState.Success) this.capturedState;
        // Example: a response with zero reports yields the Error, and one with three reports
        // yields a Success holding those three.
        if (((ReportsResponse) success.data).getReports().isEmpty()) {
            return new ScreenState.Error(0, AppUtilsKt.getFormattedString(new Object[0], R.string.statements_empty_reports_error), null, 5);
        }
        return new ScreenState.Success(((ReportsResponse) success.data).getReports());
    }
}
