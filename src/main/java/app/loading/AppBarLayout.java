/*
 * Renders a button through m0.f1_2.a. Its elevation and colors come from the ButtonVariant, and
 * its shape is built from the ButtonPadding height. The click handler is a CloseOnDismissAction
 * kept in the composer and rebuilt only when throttle, loading, view or onClick changes. The label
 * is a ButtonLabel wrapped by z0.b_2.b, which receives the padding, density, label content and
 * shape together with the appBarWidth and measuredWidth state.
 */
package app.loading;

import android.view.View;

import k1.c2_2;

import m0.f1_2;
import m0.t1_2;
import m0.w1_2;

import r0.q1_2;
import r0.z3_2;

public final class AppBarLayout implements kotlin.jvm.functions.Function2 {
    public final ButtonVariant variant;
    public final ButtonPadding padding;
    public final ClickThrottle throttle;
    public final boolean loading;
    public final View view;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final x2.b_2 density;
    public final z0.a_2 labelContent;
    public final c2_2 labelShape;
    public final z3_2<Float> appBarWidth;
    public final q1_2<x2.e_2> measuredWidth;

    public AppBarLayout(ButtonVariant variant, ButtonPadding padding, ClickThrottle throttle, boolean loading,
                        View view, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.d_2 modifier, boolean enabled,
                        x2.b_2 density, z0.a_2 labelContent, c2_2 labelShape, z3_2 appBarWidth,
                        q1_2 measuredWidth) {
        this.variant = variant;
        this.padding = padding;
        this.throttle = throttle;
        this.loading = loading;
        this.view = view;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.density = density;
        this.labelContent = labelContent;
        this.labelShape = labelShape;
        this.appBarWidth = appBarWidth;
        this.measuredWidth = measuredWidth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // This is the same skip test as in the icon contents: when changedArg & 3 equals 2 and
        // composer.r() is true, only composer.v() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            ButtonVariant variant = this.variant;
            w1_2 elevation = variant.getElevation(composer);
            g0.f_2 shape = g0.g_2.a(this.padding.getHeight());
            // Content padding is zero on all four sides.
            float noPadding = 0;
            b0.o0_2 contentPadding = new b0.o0_2(noPadding, noPadding, noPadding, noPadding);
            t1_2 colors = variant.getColors(composer);
            composer.K(1663769326);
            ClickThrottle throttle = this.throttle;
            // Each of the four captured inputs is checked through composer.k, c or J, and the
            // results are OR-ed together, so a change in any one of them rebuilds the handler. A
            // slot still holding the marker r0.l_2.a_2.a also forces the handler to be created.
            boolean changed = composer.k(throttle);
            boolean loading = this.loading;
            boolean invalid = changed | composer.c(loading);
            View view = this.view;
            boolean invalid1 = invalid | composer.k(view);
            kotlin.jvm.functions.Function0<kotlin.Unit> onClick = this.onClick;
            boolean invalid2 = invalid1 | composer.J(onClick);
            Object remembered = composer.f();
            if (invalid2 || remembered == r0.l_2.a_2.a) {
                remembered = new CloseOnDismissAction(throttle, loading, view, onClick);
                composer.C(remembered);
            }
            kotlin.jvm.functions.Function0 onButtonClick = (kotlin.jvm.functions.Function0) remembered;
            composer.B();
            z3_2<Float> appBarWidth = this.appBarWidth;
            q1_2<x2.e_2> measuredWidth = this.measuredWidth;
            ButtonPadding padding = this.padding;
            x2.b_2 density = this.density;
            z0.a_2 labelContent = this.labelContent;
            c2_2 labelShape = this.labelShape;
            z0.a_2 content = z0.b_2.b(-2052120709,
                    new ButtonLabel(padding, density, labelContent, labelShape, appBarWidth, measuredWidth), composer);
            // modifier and enabled come straight from the fields. null fills the slot between
            // shape and colors, and 905969664 and 72 are fixed flag ints.
            f1_2.a(onButtonClick, modifier, enabled, elevation, shape, null, colors, contentPadding, content, composer,
                    905969664, 72);
        }
        return kotlin.Unit.INSTANCE;
    }
}
