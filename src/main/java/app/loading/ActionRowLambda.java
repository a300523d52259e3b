/*
 * Replay callback that ActionRow.render stores in its update scope; invoking it renders the same
 * two content slots again.
 */
package app.loading;

import z0.a_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

import kotlin.Unit;

public final class ActionRowLambda implements Function2 {
    public final a_2 firstContent;
    public final a_2 secondContent;

    public ActionRowLambda(a_2 firstContent, a_2 secondContent, int i) {
        this.firstContent = firstContent;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // The constructor's int is never kept, so every replay passes m2_2.a(55) rather than the
        // original i.
        ActionRow.render(this.firstContent, this.secondContent, composer, m2_2.a(55));
        return Unit.INSTANCE;
    }
}
