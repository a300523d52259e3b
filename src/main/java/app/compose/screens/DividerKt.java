/*
 * Draws a divider through m0.f2_2.a, using a color read from the composer. It then registers a
 * DividerInvoker on the returned scope so the same call can be repeated.
 */
package app.compose.screens;

public final class DividerKt {

    public static final void DividerLine(androidx.compose.ui.d_2 modifier, r0.l_2 composer, int changed, int defaultBits) {
        int i;
        r0.o_2 impl;
        impl = composer.o(206644096);
        int defaultModifier = defaultBits & 1;
        if (defaultModifier != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = (impl.J(modifier) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // With defaultBits 0 and changed 0, impl.J false gives i = 2, so drawing is skipped when
        // impl.r() is true; impl.J true gives i = 4, and the line is always drawn.
        if ((i & 3) == 2 && (impl.r())) {
            impl.v();
        } else {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.d_2.a_2.c;
            }

            impl.K(-443512897);
            ar.d_2 colors = (ar.d_2) impl.s(ar.p_2.c);
            impl.T(false);
            m0.f2_2.a(modifier, colors.f, (float) 0.5, 0.0F, impl, i & 0xe | 0x180, 8);
        }
        r0.k2_2 scope = impl.V();
        if (scope != null) {
            scope.d = new DividerInvoker(modifier, changed, defaultBits);
        }
    }
}
