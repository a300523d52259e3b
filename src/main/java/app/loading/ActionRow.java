/*
 * Emits a row through g5_2.a, passing the two content slots and the a and d colors of the e_2 read
 * from y_2.g. It then registers an ActionRowLambda so that the same call can be replayed.
 */
package app.loading;

import m0.g5_2;

import app.sheet.e_2;
import app.sheet.y_2;

import r0.a4_2;
import r0.k2_2;
import r0.l_2;
import r0.o_2;

import z0.a_2;

public final class ActionRow {
    public static final void render(a_2 firstContent, a_2 secondContent, l_2 composer, int i) {
        o_2 composerImpl = composer.o(1367740500);
        // When i masked by 0x13 equals 18 and composerImpl.r() is true, only v() runs and nothing
        // is emitted. For example, i = 18 takes that branch, while i = 19 does not, since 19 &
        // 0x13 = 19.
        if ((i & 0x13) == 18 && composerImpl.r()) {
            composerImpl.v();
        } else {
            composerImpl.K(-2124194779);
            a4_2 localColors = y_2.g;
            e_2 colors = (e_2) composerImpl.s(localColors);
            composerImpl.T(false);
            long j = colors.a;
            composerImpl.K(-2124194779);
            e_2 colors2 = (e_2) composerImpl.s(localColors);
            composerImpl.T(false);
            g5_2.a(null, null, firstContent, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, j, colors2.d, secondContent, composerImpl, 384, 12582912, 32763);
        }
        // Lets the runtime restart this composable with the same arguments
        k2_2 updateScope = composerImpl.V();
        if (updateScope != null) {
            // The replay does not reuse i; ActionRowLambda always passes m2_2.a(55).
            updateScope.d = new ActionRowLambda(firstContent, secondContent, i);
        }
    }
}
