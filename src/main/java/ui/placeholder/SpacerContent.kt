/*
 * Calls PlaceholderBlocks.spacerBlock(0, composer) unless changed & 0x11 is 16 and composer.r() is
 * true; in that case only composer.v() runs. The it argument is ignored.
 */
package ui.placeholder

object SpacerContent : Function3<b0.n0_2, r0.l_2, Int, Unit> {
    override fun invoke(
        it: b0.n0_2,
        composer: r0.l_2,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            PlaceholderBlocks.spacerBlock(0, composer)
        }
    }
}
