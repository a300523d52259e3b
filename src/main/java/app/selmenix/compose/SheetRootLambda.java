/*
 * Composable body that builds an e5_2 value from the view state through a stored cj.n_2 callback.
 * It then calls z4_2.c with that value, two booleans from the state and a stored DismissLambda.
 * Both callbacks wrap onEvent, and each is built again only when composer.J(onEvent) is true or
 * composer.f() returns Composer.Companion.a. Otherwise the object from f() is reused.
 */
package app.selmenix.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import ut.e5_2;

import ut.z4_2;

public final class SheetRootLambda implements Function2 {
    public final com.stripe.android.selmenix.p_2 state;
    public final Function1<com.stripe.android.selmenix.d_2, Unit> onEvent;

    public SheetRootLambda(com.stripe.android.selmenix.p_2 viewState, Function1<? super com.stripe.android.selmenix.d_2, Unit> function1) {
        this.state = viewState;
        this.onEvent = (Function1<com.stripe.android.selmenix.d_2, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip test as ContentLambda: the body is skipped, and composer.v() runs instead,
        // only when the low two bits equal 2 and composer.r() is true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.r()) {
            composer.K(-1288145134);
            Function1<com.stripe.android.selmenix.d_2, Unit> function1 = this.onEvent;
            boolean changed = composer.J(function1);
            Object remembered = composer.f();
            if (changed || remembered == Composer.Companion.a) {
                remembered = new cj.n_2(function1, 1);
                composer.C(remembered);
            }
            composer.B();
            // The stored object is cast to Function0, so a value reused from composer.f() has to
            // be a Function0 or this line throws.
            e5_2 barState = this.state.b((Function0) remembered);
            boolean primary = this.state.b;
            // secondary is the negation of state.a(), so when a() returns true, z4_2.c receives
            // false.
            boolean secondary = !this.state.a();
            composer.K(-1288137152);
            boolean changed2 = composer.J(function1);
            Object remembered2 = composer.f();
            if (changed2 || remembered2 == Composer.Companion.a) {
                remembered2 = new DismissLambda(function1);
                composer.C(remembered2);
            }
            composer.B();
            // The ints 0.0f and 0 go first, then the dismiss callback and composer, and the state
            // values come last in the order barState, primary, secondary.
            z4_2.c(0.0f, 0, (Function0) remembered2, composer, barState, primary, secondary);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
