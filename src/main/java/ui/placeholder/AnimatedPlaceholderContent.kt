/*
 * Builds one layout node in a fixed order: it computes measurePolicy, compoundKeyHash, localMap
 * and modifier, then emits or reuses the node and applies those four values to it. After that it
 * adds PlaceholderBlocks.headerBlock and a b0.b1_2.a call built from insets, and ends with
 * composer.I(). Both scope and changed are ignored.
 */
package ui.placeholder

import r0.d4_2

object AnimatedPlaceholderContent : Function3<v.i0_2, r0.l_2, Int, Unit> {
    override fun invoke(
        scope: v.i0_2,
        composer: r0.l_2,
        changed: Int
    ) {
        val measurePolicy = b0.n_2.a(b0.b_2.c, d1.b_2.a_2.n, composer, 48)
        val compoundKeyHash = composer.D()
        val localMap = composer.y()
        val modifier = androidx.compose.ui.c_2.c(androidx.compose.ui.d_2.a_2.c, composer)

        // Emit the column node and apply its measure policy, locals and modifier
        val constructor = c2.g_2.a_2.b_5
        // composer.q() runs before the l() branch, and composer.I() runs only after every child
        // call, so any new child belongs between the modifier step and I().
        if (composer.t() == null) {
            r0.i_2.a()
        }
        composer.q()
        if (composer.l()) {
            composer.H(constructor)
        } else {
            composer.A()
        }
        d4_2.a(measurePolicy, c2.g_2.a_2.f, composer)
        d4_2.a(localMap, c2.g_2.a_2.e_4, composer)
        val setCompositeKeyHash = c2.g_2.a_2.g
        // This step runs on the path where composer.l() is true, or when composer.f() differs from
        // compoundKeyHash. A reused node whose hash is unchanged skips ln.c_2.b.
        if (composer.l() || composer.f() != compoundKeyHash) {
            ln.c_2.b(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        d4_2.a(modifier, c2.g_2.a_2.d_5, composer)

        PlaceholderBlocks.headerBlock(null, composer, 0)
        // insets is the e property of the value built from composer. It is wrapped in b0.u_2
        // before being passed on after the header.
        val insets = b0.k1_2.a_2.c(composer).e
        b0.b1_2.a(b0.u_2(insets), composer)
        composer.I()
    }
}
