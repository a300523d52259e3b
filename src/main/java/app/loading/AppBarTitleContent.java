/*
 * Draws a text field of fixed height and passes text, callbacks, slots and keyboard settings
 * through to m0.s4_2.a. The modifier is derived from the given one using the stored height and
 * shape. Most of the work is building the c2_2 color set. Values read from fn.b_2.b(composer)
 * supply the background, indicator, label, cursor, error and trailing colors. Text, leading icon
 * and placeholder colors are derived from the content color local and the colors local using fixed
 * factors.
 */
package app.loading;

import c2.g2_2;

import h0.e2_2;
import h0.f2_2;

import k1.l2_2;

import m0.c2_2;
import m0.l1_2;
import m0.m1_2;
import m0.r1_2;
import m0.s1_2;
import m0.s4_2;

import r0.a4_2;

public final class AppBarTitleContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final float height;
    public final g0.f_2 shape;
    public final String text;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onTextChange;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2<r0.l_2, Integer, kotlin.Unit> placeholder;
    public final kotlin.jvm.functions.Function2<r0.l_2, Integer, kotlin.Unit> leadingIcon;
    public final kotlin.jvm.functions.Function2<r0.l_2, Integer, kotlin.Unit> trailingIcon;
    public final boolean singleLine;
    public final f2_2 keyboardOptions;
    public final e2_2 keyboardActions;

    public AppBarTitleContent(androidx.compose.ui.d_2 modifier, float height, g0.f_2 shape, String text,
                              kotlin.jvm.functions.Function1 onTextChange, boolean enabled, kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon,
                              kotlin.jvm.functions.Function2 trailingIcon, boolean singleLine, f2_2 keyboardOptions,
                              e2_2 keyboardActions) {
        this.modifier = modifier;
        this.height = height;
        this.shape = shape;
        this.text = text;
        this.onTextChange = onTextChange;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // When changedArg & 3 equals 2 and composer.r() is true, only composer.v() runs and the
        // field is not drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.d_2 sizedModifier =
                    g2_2.a(androidx.compose.foundation.layout.g_2.d(modifier, 1.0F), this.height);
            g0.f_2 shape = this.shape;
            androidx.compose.ui.d_2 shadowModifier = h1.o_2.b(sizedModifier, 1, shape, false, 28);
            // Each fn.b_2.b(composer) call reads the color set again. One field can serve several
            // roles: f supplies the error indicator, error cursor, error label and error trailing
            // icon colors, h supplies both the unfocused and disabled indicator colors, and e
            // supplies both label colors.
            long backgroundColor = fn.b_2.b(composer).a;
            long focusedIndicatorColor = fn.b_2.b(composer).t;
            long unfocusedIndicatorColor = fn.b_2.b(composer).h;
            long disabledIndicatorColor = fn.b_2.b(composer).h;
            long unfocusedLabelColor = fn.b_2.b(composer).e;
            long errorIndicatorColor = fn.b_2.b(composer).f;
            long focusedLabelColor = fn.b_2.b(composer).e;
            long cursorColor = fn.b_2.b(composer).d;
            long errorCursorColor = fn.b_2.b(composer).f;
            long errorLabelColor = fn.b_2.b(composer).f;
            long errorTrailingIconColor = fn.b_2.b(composer).f;
            long trailingIconColor = fn.b_2.b(composer).g;
            long focusedTrailingIconColor = fn.b_2.b(composer).g;
            r0.r0_2 contentColorLocal = s1_2.a_6;
            long contentColor = ((l2_2) composer.s(contentColorLocal)).a;
            // Text color combines the float read from r1_2.a_6 with the content color through
            // l2_2.b.
            long textColor = l2_2.b(((Number) composer.s(r1_2.a_6)).floatValue(), contentColor);
            long textContentColor = ((l2_2) composer.s(contentColorLocal)).a;
            a4_2 colorsLocal = m1_2.a_6;
            if (((l1_2) composer.s(colorsLocal)).i()) {
                u1.d_2.k(textContentColor);
            } else {
                u1.d_2.k(textContentColor);
            }
            // Every disabled variant passes 0.38 and its base color to l2_2.b. This covers text,
            // leading icon, trailing icon, label and placeholder.
            long disabledTextColor = l2_2.b(0.38F, textColor);
            // The leading icon color pairs 0.54 with the e() value of the colors local. This
            // single value fills both leading icon slots of c2_2.
            long leadingIconColor = l2_2.b(0.54F, ((l1_2) composer.s(colorsLocal)).e());
            long leadingContentColor = ((l2_2) composer.s(contentColorLocal)).a;
            if (((l1_2) composer.s(colorsLocal)).i()) {
                u1.d_2.k(leadingContentColor);
            } else {
                u1.d_2.k(leadingContentColor);
            }
            long disabledLeadingIconColor = l2_2.b(0.38F, leadingIconColor);
            long trailingContentColor = ((l2_2) composer.s(contentColorLocal)).a;
            if (((l1_2) composer.s(colorsLocal)).i()) {
                u1.d_2.k(trailingContentColor);
            } else {
                u1.d_2.k(trailingContentColor);
            }
            long disabledTrailingIconColor = l2_2.b(0.38F, trailingIconColor);
            long labelContentColor = ((l2_2) composer.s(contentColorLocal)).a;
            if (((l1_2) composer.s(colorsLocal)).i()) {
                u1.d_2.k(labelContentColor);
            } else {
                u1.d_2.k(labelContentColor);
            }
            long disabledLabelColor = l2_2.b(0.38F, unfocusedLabelColor);
            long placeholderBaseColor = ((l1_2) composer.s(colorsLocal)).e();
            long placeholderContentColor = ((l2_2) composer.s(contentColorLocal)).a;
            // The placeholder factor comes from comparing u1.d_2.k of the content color with 0.5,
            // and i() of the colors local sets the direction. If i() is true and k gives 0.8, then
            // 0.8 > 0.5 picks 0.74, while a k of 0.3 picks 0.6. If i() is false the test is
            // reversed, so 0.3 picks 0.74 and 0.8 picks 0.6.
            long placeholderColor = l2_2.b((((l1_2) composer.s(colorsLocal)).i()
                    ? u1.d_2.k(placeholderContentColor) > 0.5
                    : u1.d_2.k(placeholderContentColor) < 0.5) ? 0.74F : 0.6F, placeholderBaseColor);
            long disabledPlaceholderContentColor = ((l2_2) composer.s(contentColorLocal)).a;
            if (((l1_2) composer.s(colorsLocal)).i()) {
                u1.d_2.k(disabledPlaceholderContentColor);
            } else {
                u1.d_2.k(disabledPlaceholderContentColor);
            }
            long disabledPlaceholderColor = l2_2.b(0.38F, placeholderColor);
            // c2_2 takes all twenty-two longs by position, so swapping two of them silently gives
            // a color to the wrong role. leadingIconColor is passed twice on purpose.
            c2_2 colors = new c2_2(textColor,
                    disabledTextColor,
                    cursorColor,
                    errorCursorColor,
                    focusedIndicatorColor,
                    unfocusedIndicatorColor,
                    errorIndicatorColor,
                    disabledIndicatorColor,
                    leadingIconColor,
                    disabledLeadingIconColor,
                    leadingIconColor,
                    trailingIconColor,
                    focusedTrailingIconColor,
                    disabledTrailingIconColor,
                    errorTrailingIconColor,
                    backgroundColor,
                    focusedLabelColor,
                    unfocusedLabelColor,
                    disabledLabelColor,
                    errorLabelColor,
                    placeholderColor,
                    disabledPlaceholderColor);
            // The null fills the slot after enabled. The ints 1 and 0 come before shape, and the
            // final 0 is a flag int.
            s4_2.a(this.text,
                    onTextChange,
                    shadowModifier,
                    enabled,
                    null,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    singleLine,
                    keyboardOptions,
                    keyboardActions,
                    1,
                    0,
                    shape,
                    colors,
                    composer,
                    0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
