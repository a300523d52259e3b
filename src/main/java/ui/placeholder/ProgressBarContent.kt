/*
 * Builds a fixed config with cq.b_2 and passes it, with a callback, to iq.t0_2.c. The callback is
 * read through composer.f(). Only when that read returns r0.l_2.a_2.a is a new one made with
 * cr.a_2(2) and handed to composer.C. The read and creation sit between composer.K(1017375178) and
 * composer.B().
 */
package ui.placeholder

object ProgressBarContent : Function2<r0.l_2, Int, Unit> {
    override fun invoke(composer: r0.l_2, changed: Int) {
        // With changed = 2, 2 & 3 is 2 and the body can be skipped; changed of 0, 1 or 3 always
        // runs it.
        if ((changed and 0b0011) == 0b0010 && composer.r()) {
            composer.v()
        } else {
            val progressConfig = cq.b_2(false, null, false, false, 510)
            composer.K(1017375178)
            var trackerProvider = composer.f()
            if (trackerProvider === r0.l_2.a_2.a) {
                trackerProvider = cr.a_2(2)
                composer.C(trackerProvider)
            }
            @Suppress("UNCHECKED_CAST")
            val onLoad = trackerProvider as Function0<Unit>
            composer.B()
            iq.t0_2.c(progressConfig, onLoad, composer, 48)
        }
    }
}
