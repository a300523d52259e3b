/*
 * Stand-in: an R8-merged lambda class of the shipped build whose kind 1 is a Stripe address element lambda
 * of a Stripe build newer than the served 20.47.3 (no served Stripe artifact and no file of the project
 * holds it). app.functions.StateActionHandler's last branch hands ClickLambda(1) to combineAsStateFlow
 * to join an address controller's fields with a card element's field flow. What the lambda makes of the
 * two values is not known from any caller, so this stand-in hands both on as a pair.
 */
package app.lambdas;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ClickLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public ClickLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
