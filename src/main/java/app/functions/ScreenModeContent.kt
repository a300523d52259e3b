/*
 * Slot content that StyledSurface hands to m0.g1_2.a. It builds a modifier per PanelMode, emits a
 * column layout node around content and invokes content. In MODE_COLUMN the modifier is derived
 * from border!!.a and shape, so a null border throws NullPointerException there. MODE_BOX leaves
 * d_2.a_2.c unchanged.
 */
package app.functions

import app.design.PanelMode
import app.layout.updateCompositeKeyHash

class ScreenModeContent(
    val mode: PanelMode,
    val border: x.u_2?,
    val shape: k1.l3_2?,
    val content: z0.a_2,
) : Function2<r0.l_2, Int, Unit> {
    override fun invoke(composer: r0.l_2, changed: Int) {
        // Skipped only when changed's low two bits are exactly 2 and composer.r() is true, in
        // which case composer.v() runs instead.
        if (changed and 3 != 2 || !composer.r()) {
            var screenModifier: androidx.compose.ui.d_2 = androidx.compose.ui.d_2.a_2.c
            when (mode) {
                // Inset by the border width and clip to the shape
                PanelMode.MODE_COLUMN -> screenModifier = b1.s_2.c(
                    androidx.compose.foundation.layout.f_2.f(screenModifier, border!!.a),
                    shape,
                )
                PanelMode.MODE_BOX -> {}
            }
            // Column layout around the content slot
            val measurePolicy = b0.n_2.a(b0.b_2.c, d1.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.D()
            val localMap = composer.y()
            val modifier = androidx.compose.ui.c_2.c(screenModifier, composer)
            val factory = c2.g_2.a_2.b_5
            if (composer.t() == null) {
                r0.i_2.a()
            }
            composer.q()
            if (composer.l()) {
                composer.H(factory)
            } else {
                composer.A()
            }
            r0.d4_2.a(measurePolicy, c2.g_2.a_2.f, composer)
            r0.d4_2.a(localMap, c2.g_2.a_2.e_4, composer)
            val keyHashSetter = c2.g_2.a_2.g
            if (composer.l() || composer.f() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
            }
            r0.d4_2.a(modifier, c2.g_2.a_2.d_5, composer)
            // content is called with changed 0, so none of this lambda's flags are passed on.
            content.invoke(composer, 0)
            composer.I()
        } else {
            composer.v()
        }
    }
}
