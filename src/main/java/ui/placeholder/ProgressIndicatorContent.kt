/*
 * Works like ProgressBarContent, with a different K key and the callback made by gf.j(2).
 * iq.t0_2.c receives the cq.b_2 config and the callback read through composer.f(), which is
 * created and passed to composer.C only when that read returns r0.l_2.a_2.a.
 */
package ui.placeholder

object ProgressIndicatorContent : Function2<r0.l_2, Int, Unit> {
    override fun invoke(composer: r0.l_2, changed: Int) {
        // changed = 2 gives 2 & 3 = 2 and can skip; 0, 1 or 3 always build the content.
        if ((changed and 0b0011) == 0b0010 && composer.r()) {
            composer.v()
        } else {
            val progressConfig = cq.b_2(false, null, false, false, 510)
            composer.K(789671367)
            var trackerProvider = composer.f()
            if (trackerProvider === r0.l_2.a_2.a) {
                trackerProvider = gf.j(2)
                composer.C(trackerProvider)
            }
            @Suppress("UNCHECKED_CAST")
            val onLoad = trackerProvider as Function0<Unit>
            composer.B()
            iq.t0_2.c(progressConfig, onLoad, composer, 48)
        }
    }
}
