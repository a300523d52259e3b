/*
 * Turns a successful statements response into the screen state to show: Empty when the statement
 * list is empty, otherwise Success with that list. invoke builds a new instance through create,
 * puts the incoming Success in state and runs invokeSuspend at once, so no suspension occurs.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.statements.StatementsResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StatementsRepository$loadStatementsByYear$3", f = "StatementsRepository.kt", l = {}, m = "invokeSuspend")
public final class StatementsByYearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, to the Success being mapped.
    public Object state;

    public StatementsByYearLambda(int i, Continuation<? super StatementsByYearLambda> continuation) {
        super(i, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object success, Object continuation) {
        // An argument that is not a Success throws ClassCastException in this cast.
        return ((StatementsByYearLambda) (Object) create((ScreenState.Success) success, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScreenState.Success success = (ScreenState.Success) this.state;
        // An empty list maps to Empty; a list of two statements maps to a Success holding those
        // same two.
        if (((StatementsResponse) success.data).getStatements().isEmpty()) {
            return ScreenState.Empty.INSTANCE;
        }
        return new ScreenState.Success(((StatementsResponse) success.data).getStatements());
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the two arguments of invoke.
        StatementsByYearLambda statementsByYearLambda = new StatementsByYearLambda(2, (Continuation) continuation);
        statementsByYearLambda.state = obj;
        return (Continuation) statementsByYearLambda;
    }
}
