/*
 * Builds one padded node holding two shimmer blocks, small first and then large. The node is
 * emitted and given its values the same way as in AnimatedPlaceholderContent, and it closes with
 * composer.I(). When the changed check below passes and composer.r() is true, none of that runs
 * and only composer.v() is called.
 */
package ui.placeholder

import r0.d4_2

object PlaceholderColumnLarge : Function3<b0.n0_2, r0.l_2, Int, Unit> {
    override fun invoke(
        it: b0.n0_2,
        composer: r0.l_2,
        changed: Int
    ) {
        // Only 0x10 set among the bits 0x11 passes. changed = 0x10 gives 16; 0x11 gives 17 and
        // 0x00 gives 0, and both of those build the node.
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            // spacing feeds both the padding in f_2.f and b0.b_2.i_2 for the measure policy, so
            // changing it alters both at once.
            val spacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.d_2.a_2.c, spacing)
            val measurePolicy = b0.n_2.a(b0.b_2.i_2(spacing), d1.b_2.a_2.m, composer, 6)
            val compoundKeyHash = composer.D()
            val localMap = composer.y()
            val modifier = androidx.compose.ui.c_2.c(paddedModifier, composer)

            // Emit the column node and apply its measure policy, locals and modifier
            val constructor = c2.g_2.a_2.b_5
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
            if (composer.l() || composer.f() != compoundKeyHash) {
                ln.c_2.b(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            d4_2.a(modifier, c2.g_2.a_2.d_5, composer)

            // The blocks read shimmerSmallContent and shimmerLargeContent from
            // PlaceholderComposables. They come after the modifier step and before composer.I().
            PlaceholderBlocks.shimmerBlock(PlaceholderComposables.shimmerSmallContent, composer, 6)
            PlaceholderBlocks.shimmerBlock(PlaceholderComposables.shimmerLargeContent, composer, 6)
            composer.I()
        }
    }
}
