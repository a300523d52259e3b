/*
 * Emits no content of its own. composer.v() is called only when changed & 0x11 is 16 and
 * composer.r() is true; otherwise the method returns without any call.
 */
package ui.placeholder

object StripeImagePreview : Function3<b0.m_2, r0.l_2, Int, Unit> {
    override fun invoke(
        imageScope: b0.m_2,
        composer: r0.l_2,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        }
    }
}
