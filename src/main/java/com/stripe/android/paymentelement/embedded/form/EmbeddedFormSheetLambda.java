/*
 * Function of a composer and an int of flags that lays out the embedded form in a fixed order. It
 * calls n2_2.b with formState, then draws the heading and content from formArguments. Next comes
 * b1_2.a over g_2.e(..., 40), then the primary button wired to onConfirm and onCancel, and finally
 * vt.d_2.b.
 */
package com.stripe.android.paymentelement.embedded.form;

import b0.b1_2;

import kotlin.jvm.functions.Function2;

import wt.k0_2;
import wt.n2_2;

import kotlin.Unit;

public final class EmbeddedFormSheetLambda implements Function2 {
    public final k0_2 formState;
    public final EmbeddedFormModel.State formArguments;
    public final kotlin.jvm.functions.Function0<Unit> onConfirm;
    public final kotlin.jvm.functions.Function0<Unit> onCancel;

    public EmbeddedFormSheetLambda(k0_2 formState, EmbeddedFormModel.State formArguments, kotlin.jvm.functions.Function0<Unit> onConfirm,
                                   kotlin.jvm.functions.Function0<Unit> onCancel) {
        this.formState = formState;
        this.formArguments = formArguments;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        // Skips drawing only when flags & 3 equals 2 and composer.r() is true; flags 7 give 3 and
        // still draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            n2_2.b(this.formState, false, null, composer, 48, 4);
            EmbeddedFormScreenKt.Heading(this.formArguments, composer, 0);
            EmbeddedFormScreenKt.Content(this.formArguments, composer, 0);
            b1_2.a(androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.d_2.a_2.c, 40), composer);
            // onConfirm and onCancel are only handed to the button; this lambda never calls them
            // itself.
            EmbeddedFormScreenKt.PrimaryButton(this.formArguments, this.onConfirm, this.onCancel, composer, 0);
            vt.d_2.b(0.0f, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
