/*
 * Applies the brush shimmer to the caller's modifier and passes the result to b0.b1_2.a. The
 * modifier is first given a g0.g_2.a(4f) shape through b1.s_2.c and then
 * androidx.compose.foundation.a_2.a.
 */
package ui.placeholder

class ShimmerModifierContent(val modifier: androidx.compose.ui.d_2) : Function3<k1.c2_2, r0.l_2, Int, Unit> {
    override fun invoke(
        shimmer: k1.c2_2,
        composer: r0.l_2,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0b0110) == 0) {
            // The bit 0b0100 or 0b0010 comes from composer.J(shimmer) and is added only when
            // changed lacks both bits of 0b0110.
            dirty = changed or if (composer.J(shimmer)) 0b0100 else 0b0010
        }
        // Only dirty with 0x10 and 0x02 set and 0x01 clear, such as 0x12, can take the
        // composer.v() path.
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.v()
        } else {
            val shape: g0.f_2 = g0.g_2.a(4f)

            b0.b1_2.a(
                androidx.compose.foundation.a_2.a(
                    b1.s_2.c(modifier, shape),
                    shimmer,
                    null,
                    6
                ),
                composer
            )
        }
    }
}
