/*
 * Lays out content in a scrollable box that holds a full-width column, padded by 20 and by an
 * amount derived from insets, and keeps a ContentStateEffect tied to the scroll state. Flags in
 * value decide whether the body can be skipped. On either path a ContentWithPaddingRestart is
 * registered, so the call can rerun with the same arguments.
 */
package app.compose.screens

import androidx.compose.ui.Modifier

fun ContentWithPadding(modifier: Modifier, content: z0.a_2, composer: r0.l_2, value: Int) {
    val composerImpl: r0.o_2 = composer.o(565863980)
    // Bits 1-2 are forced to 6, so only the content bits come from the check below. For example,
    // value 0 with the check false gives 6|16 = 22, and 22 and 0x13 is 18, which allows the skip.
    var changed: Int = value or 6
    if ((value and 0x30) == 0) {
        changed = changed or (if (composerImpl.k(content)) 32 else 16)
    }
    val d: Modifier
    // Skips recomposition when no argument changed.
    if ((changed and 0x13) == 18 && composerImpl.r()) {
        composerImpl.v()
        d = modifier
    } else {
        val contentState = composerImpl.s(LocalContentState) as ContentState
        val scrollState = c9.d3_2.b(composerImpl)
        val effectKey = scrollState.c()
        composerImpl.K(-294083256)
        val z: Boolean = composerImpl.J(contentState) or composerImpl.J(scrollState)
        var effect: Any? = composerImpl.f()
        // The effect is rebuilt only when either check on the two states is true or the slot still
        // holds the sentinel r0.l_2.a_2.a; otherwise the remembered instance is reused.
        if (z || effect === r0.l_2.a_2.a) {
            effect = ContentStateEffect(contentState, scrollState, null)
            composerImpl.C(effect)
        }
        val block = effect as kotlin.jvm.functions.Function2<*, *, *>
        composerImpl.T(false)
        r0.t0_2.e(effectKey, block, composerImpl)
        d = Modifier
        val scrolled = c9.d3_2.c(d, scrollState)
        val boxPolicy = b0.f_2.e(d1.b_2.a_2.a, false)
        val boxHash: Int = composerImpl.P
        val boxLocals = composerImpl.P()
        val boxModifier = androidx.compose.ui.c_2.c(scrolled, composerImpl)
        val nodeFactory = c2.g_2.a_2.b_5
        composerImpl.q()
        if (composerImpl.O) {
            composerImpl.H(nodeFactory)
        } else {
            composerImpl.A()
        }
        val setMeasurePolicy = c2.g_2.a_2.f
        r0.d4_2.a(boxPolicy, setMeasurePolicy, composerImpl)
        val setLocals = c2.g_2.a_2.e_4
        r0.d4_2.a(boxLocals, setLocals, composerImpl)
        val setHash = c2.g_2.a_2.g
        // The hash setter runs on the O path or when the stored slot value differs from boxHash.
        if (composerImpl.O || composerImpl.f() != boxHash) {
            u7.h_2.a(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = c2.g_2.a_2.d_5
        r0.d4_2.a(boxModifier, setModifier, composerImpl)
        val fullWidth = androidx.compose.foundation.layout.g_2.d(d, 1.0f)
        val edgePadding = 20f
        val padded = androidx.compose.foundation.layout.f_2.j(
            androidx.compose.foundation.layout.f_2.h(fullWidth, edgePadding, 0.0f, 2),
            0.0f, 0.0f, 0.0f, edgePadding, 7,
        )
        val insets = b0.k1_2.a_2.c(composerImpl).e
        val density = composerImpl.s(d2.z1.f_4) as x2.b_2
        val columnModifier = androidx.compose.foundation.layout.f_2.j(padded, 0.0f, 0.0f, 0.0f, density.t(insets.c(density)), 7)
        val columnPolicy = b0.n_2.a(b0.b_2.c, d1.b_2.a_2.n, composerImpl, 48)
        val columnHash: Int = composerImpl.P
        val columnLocals = composerImpl.P()
        val materializedColumn = androidx.compose.ui.c_2.c(columnModifier, composerImpl)
        composerImpl.q()
        if (composerImpl.O) {
            composerImpl.H(nodeFactory)
        } else {
            composerImpl.A()
        }
        r0.d4_2.a(columnPolicy, setMeasurePolicy, composerImpl)
        r0.d4_2.a(columnLocals, setLocals, composerImpl)
        if (composerImpl.O || composerImpl.f() != columnHash) {
            u7.h_2.a(columnHash, composerImpl, columnHash, setHash)
        }
        r0.d4_2.a(materializedColumn, setModifier, composerImpl)
        // Content receives its own flag bits (mask 0x70) plus 6; with changed 22 that is 16|6 =
        // 22.
        content.invoke(b0.r_2.a, composerImpl, (changed and 0x70) or 6)
        composerImpl.T(true)
        composerImpl.T(true)
    }
    val block2 = composerImpl.V()
    if (block2 != null) {
        // The caller's value is stored rather than changed, so the restart recomputes the flags
        // from scratch.
        block2.d = ContentWithPaddingRestart(d, content, value)
    }
}
