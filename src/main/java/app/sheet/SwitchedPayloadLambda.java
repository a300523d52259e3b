/*
 * For kind 0, wraps payload content in three provided values. These are the selection colors from
 * AppTheme.textSelectionColors, the current f8_2.a_6 text style restyled by copyTextStyle with
 * useSystem true, and a d5_2 of a ripple color and a q0.h_2 value derived from the scheme's text
 * color. Any other kind shows payload as a String through TextComposables.text. Both kinds call
 * v() instead when changed & 3 is 2 and r() is true.
 */
package app.sheet;

import k1.l2_2;

import l0.r1_2;

import l2.k0_2;

import m0.d5_2;
import m0.e5_2;
import m0.f8_2;
import m0.l1_2;
import m0.m1_2;

import r0.a4_2;
import r0.b0_2;
import r0.i2_2;
import r0.r0_2;

import ut.TextComposables;

import kotlin.Unit;

public final class SwitchedPayloadLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;

    public SwitchedPayloadLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (this.kind) {
            case 0:
                r0.l_2 composerImpl = (r0.l_2) composer;
                int changed = ((Number) integer).intValue();
                if ((changed & 3) == 2 && composerImpl.r()) {
                    composerImpl.v();
                } else {
                    i2_2 selectionColorsValue = r1_2.a_6.a(AppTheme.textSelectionColors(composerImpl));
                    r0_2 localTextStyle = f8_2.a_6;
                    i2_2 textStyleValue = localTextStyle.a(AppTheme.copyTextStyle((k0_2) composerImpl.s(localTextStyle), true));
                    r0_2 localRipple = e5_2.b_5;

                    composerImpl.K(-902698838);
                    composerImpl.K(-2124194779);
                    a4_2 localColors = AppTheme.LocalColors;
                    ColorScheme default2 = (ColorScheme) composerImpl.s(localColors);
                    composerImpl.B();
                    long primary = default2.text;
                    a4_2 localThemeColors = m1_2.a_6;
                    boolean isLight = ((l1_2) composerImpl.s(localThemeColors)).i();
                    // Example: with i() false and k(text) at 0.3 the ripple color is l2_2.f; with
                    // i() true the text color is used whatever k returns.
                    float luminance = u1.d_2.k(primary);
                    // Dark theme with dark content falls back to a fixed color
                    long rippleColor = !isLight && luminance < 0.5 ? l2_2.f : primary;
                    composerImpl.K(-2124194779);
                    ColorScheme default4 = (ColorScheme) composerImpl.s(localColors);
                    composerImpl.B();
                    long j5 = default4.text;
                    // With i() true, k above 0.5 gives e5_2.e and k at or below 0.5 gives e5_2.f,
                    // so exactly 0.5 lands on f. With i() false the result is e5_2.g.
                    q0.h_2 elevation = ((l1_2) composerImpl.s(localThemeColors)).i() ? u1.d_2.k(j5) > 0.5 ? e5_2.e : e5_2.f : e5_2.g;
                    i2_2[] values = new i2_2[3];
                    values[0] = selectionColorsValue;
                    values[1] = textStyleValue;
                    d5_2 elevationScheme = new d5_2(rippleColor, elevation);
                    // Closes group -902698838 opened above; each inner -2124194779 group is closed
                    // by its own B().
                    composerImpl.B();
                    values[2] = localRipple.a(elevationScheme);

                    z0.a_2 content = (z0.a_2) this.payload;
                    b0_2.b(values, z0.b_2.b(-2074616908, new BoxedContentLambda(content), composerImpl), composerImpl, 56);
                }
                return Unit.INSTANCE;
            default:
                r0.l_2 composerImpl2 = (r0.l_2) composer;
                int changed2 = ((Number) integer).intValue();
                if ((changed2 & 3) == 2 && composerImpl2.r()) {
                    composerImpl2.v();
                } else {
                    // A payload that is not a String throws ClassCastException here.
                    TextComposables.text((String) this.payload, composerImpl2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
