/*
 * Composable wrapper around SheetComposables.SectionContent. It passes along the captured section
 * state, two callbacks and a modifier, in the same order the constructor takes them. Each invoke
 * casts the first argument to Composer and uses m2_2.a(1) as the flags.
 */
package app.selmenix.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class SheetSectionLambda implements Function2 {
    public final com.stripe.android.selmenix.p_2.c_2 section;
    public final Function1 onAction;
    public final Function1 onResult;
    public final androidx.compose.ui.d_2 modifier;

    public SheetSectionLambda(com.stripe.android.selmenix.p_2.c_2 sectionState, Function1 function1, Function1 function12, androidx.compose.ui.d_2 modifier, int i) {
        this.section = sectionState;
        this.onAction = function1;
        this.onResult = function12;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = m2_2.a(1);
        SheetComposables.SectionContent(this.section, this.onAction, this.onResult, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
