/*
 * Draws one box through b0.f_2.a. Its modifier chain starts with g_2.d at 1.0f, then g_2.e at 72f,
 * then b1.s_2.c with a g0.g_2.a(16f) shape, and ends with androidx.compose.foundation.a_2.a
 * applying the brush it. ShimmerBoxSmallAlt has the same body.
 */
package ui.placeholder

object ShimmerBoxSmall : Function3<k1.c2_2, r0.l_2, Int, Unit> {
    override fun invoke(it: k1.c2_2, composer: r0.l_2, changed: Int) {
        var dirty = changed
        // 0b0100 or 0b0010 is added by composer.J(it) only when changed carries neither bit of
        // 0b0110.
        if ((changed and 0b0110) == 0) {
            dirty = changed or if (composer.J(it)) 0b0100 else 0b0010
        }
        // Skipping needs 0x10 and 0x02 set and 0x01 clear in dirty. For example, dirty 0x12 can
        // skip, while 0x13 gives 19 and draws.
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.v()
        } else {
            b0.f_2.a(
                androidx.compose.foundation.a_2.a(
                    b1.s_2.c(
                        androidx.compose.foundation.layout.g_2.e(
                            androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.d_2.a_2.c, 1.0f),
                            72f
                        ),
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
