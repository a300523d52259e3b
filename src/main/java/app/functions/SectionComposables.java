/*
 * Draws one clickable field for an av.y_2 section. It reads section.c and section.g as state, and
 * it marks the field as an error whenever the error value is non-null. Callbacks and helper
 * objects are cached in slots through c.f() and c.C(), so they are rebuilt only when their key
 * changes. At the end it attaches a ScreenLambda2 with index 0 to the object from c.V(), so the
 * call can run again with the same arguments.
 */
package app.functions;

import r0.l_2$a_2$a;

/**
 * Composable for a section's clickable text field.
 */
public final class SectionComposables {

    /**
     * Renders a full-width clickable text field for the section; its label and error state
     * come from the section's flows.
     *
     * @param section the section state holder
     * @param modifier layout modifier
     * @param onPhoneClick click callback; created from the section when not supplied
     * @param composer Compose composer
     * @param changed changed flags
     */
    public static void renderSection(av.y_2 section, androidx.compose.ui.d_2 modifier,
                                      kotlin.jvm.functions.Function0 onPhoneClick, r0.l_2 composer, int changed) {
        boolean z;
        r0.o_2 c = composer.o(-72339175);
        int n = changed;
        // When bits 0x6 of changed are clear, they are filled in from c.k(section): 4 if it
        // returns true, else 2.
        if ((changed & 6) == 0) {
            n |= c.k(section) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            n |= c.J(modifier) ? 0x20 : 0x10;
        }
        // onPhoneClick's bits become 0x80 whenever the caller left them clear, and the value
        // itself is not checked.
        if ((changed & 0x180) == 0) {
            n |= 0x80;
        }
        // The mask 0x93 keeps bit 0 and the low bit of each argument group. The value 0x92
        // (2|0x10|0x80) plus c.r() true skips the whole body through c.v().
        if ((n & 0x93) == 0x92 && c.r()) {
            c.v();
        } else {
            c.o0();
            l_2$a_2$a empty = r0.l_2.a_2.a;
            // On this path the passed onPhoneClick is replaced by a cached av.a0_2 built from
            // section, whatever value came in.
            if ((changed & 1) == 0 || c.a0()) {
                c.K(-814665103);
                boolean k = c.k(section);
                Object obj = c.f();
                // The callback is rebuilt when c.k(section) is true or the slot still holds the
                // empty marker. Otherwise the cached one is reused.
                if (k || obj == empty) {
                    obj = new av.a0_2(section, 0);
                    c.C(obj);
                }
                onPhoneClick = (kotlin.jvm.functions.Function0) obj;
                c.T(false);
            } else {
                c.v();
            }
            c.U();
            r0.q1_2 visible = c9.u2_2.b(section.c, c, 0);
            r0.z3_2 errorState = c9.u2_2.b(section.g, c, 0);
            xu.h_2 theme = (xu.h_2) c.s(xu.y_2.j);
            // z is true exactly when the error state's value is non-null. It picks the color and
            // is passed on to cv.t_2.c.
            if ((av.t2_2) errorState.getValue() != null) {
                z = true;
            } else {
                z = false;
            }
            r2.i0_2 uiState = new r2.i0_2(6, 0L, "");
            b0.o0_2 sizing = theme.a();
            c.K(-814644102);
            long phoneColor = z ? ((m0.l1_2) c.s(m0.m1_2.a_6)).c() : k1.l2_2.k;
            c.T(false);
            m0.b2_2 colors = av.g8_2.d(z, 0, 0, 0, phoneColor, c, 0, 14);
            c.K(-814638135);
            boolean changedP = c.J(onPhoneClick);
            Object obj2 = c.f();
            // The av.b0_2 wrapper is keyed on onPhoneClick, so it is recreated only when c.J
            // reports a different callback.
            if (changedP || obj2 == empty) {
                obj2 = new av.b0_2(onPhoneClick, 0);
                c.C(obj2);
            }
            kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0) obj2;
            c.T(false);
            androidx.compose.ui.d_2 clickModifier = androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.b_2.c(modifier, false, null, block, 7), 1.0f);
            c.K(-814653762);
            Object obj3 = c.f();
            // This av.c0_2 has no key, so once created it is reused for as long as the slot holds
            // it.
            if (obj3 == empty) {
                obj3 = new av.c0_2();
                c.C(obj3);
            }
            kotlin.jvm.functions.Function1 size = (kotlin.jvm.functions.Function1) obj3;
            c.T(false);
            // ContentLambda receives the state object from section.c rather than its value, so the
            // value is read when that content runs.
            cv.t_2.c(uiState, size, clickModifier, false, null, z0.b_2.b(613212435, new ContentLambda(visible), c), null, null, z, null, null, null, null, false, 0, 0, null, null, colors, sizing, c, 1575990, 48, 1045424);
        }
        r0.k2_2 endRestartGroup = c.V();
        // If c.V() returns null, no restart lambda is attached. The lambda keeps the original
        // changed value and the possibly replaced onPhoneClick.
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenLambda2(section, modifier, onPhoneClick, changed, 0);
        }
    }
}
