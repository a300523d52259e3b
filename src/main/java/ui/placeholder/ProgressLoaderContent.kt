/*
 * Works like ProgressBarContent, with key -1194139156 and the callback made by xe.h_2(1). The
 * callback comes from composer.f(), and a new one is made and handed to composer.C only when that
 * read returns r0.l_2.a_2.a. It is then passed with the cq.b_2 config to iq.t0_2.c.
 */
package ui.placeholder

object ProgressLoaderContent : Function2<r0.l_2, Int, Unit> {
    override fun invoke(composer: r0.l_2, changed: Int) {
        // changed = 2 gives 2 & 3 = 2 and can skip; 0, 1 or 3 always build the content.
        if ((changed and 0b0011) == 0b0010 && composer.r()) {
            composer.v()
        } else {
            val progressConfig = cq.b_2(false, null, false, false, 510)
            composer.K(-1194139156)
            var trackerProvider = composer.f()
            if (trackerProvider === r0.l_2.a_2.a) {
                trackerProvider = xe.h_2(1)
                composer.C(trackerProvider)
            }
            @Suppress("UNCHECKED_CAST")
            val onLoad = trackerProvider as Function0<Unit>
            composer.B()
            iq.t0_2.c(progressConfig, onLoad, composer, 48)
        }
    }
}
