/*
 * Draws one box from a modifier chain passed to b0.f_2.a. The chain starts with g_2.k at 100f,
 * adds b1.s_2.c with a g0.g_2.a(16f) shape, and ends with androidx.compose.foundation.a_2.a using
 * the brush it. ShimmerBoxLargeAlt has the same body.
 */
package ui.placeholder

object ShimmerBoxLarge : Function3<k1.c2_2, r0.l_2, Int, Unit> {
    override fun invoke(it: k1.c2_2, composer: r0.l_2, changed: Int) {
        var dirty = changed
        // dirty gets 0b0100 or 0b0010, chosen by composer.J(it), only when neither bit of 0b0110
        // was already set in changed.
        if ((changed and 0b0110) == 0) {
            dirty = changed or if (composer.J(it)) 0b0100 else 0b0010
        }
        // 18 is 0x10 | 0x02, so skipping needs those two bits set and 0x01 clear. For example,
        // changed 0x10 with J false gives dirty 0x12 and can skip.
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.v()
        } else {
            val size = 100f
            b0.f_2.a(
                androidx.compose.foundation.a_2.a(
                    b1.s_2.c(
                        androidx.compose.foundation.layout.g_2.k(androidx.compose.ui.d_2.a_2.c, size),
                        g0.g_2.a(16f)
                    ),
                    it,
                    null,
                    6
                ),
                composer,
                0
            )
        }
    }
}
