/*
 * Returns a callback that resolves a Typeface for a style through the host owner's resolver,
 * filling missing style fields with c0_2.w, 0 and 1, then spans it over the given range.
 */
package app.typeface

import android.graphics.Typeface
import android.text.Spannable
import l2.z_2
import o2.m_2
import q2.c0_2
import q2.t0_2
import app.text3.n_2

fun TypefaceSpanFunction(
    spannable: Spannable,
    host: SpanHost
): (z_2, Int, Int) -> Unit = { spanStyle, start, end ->
    val owner = host.owner
    val resolveResult = owner.e.a(
        spanStyle.f,
        spanStyle.c ?: c0_2.w,
        spanStyle.d?.a ?: 0,
        spanStyle.e?.a ?: 1
    )

    // Results that may still change are prepended to the owner's list before use
    val typeface = if (resolveResult !is t0_2.b_2) {
        // The new entry links to the old head and becomes owner.j, so each such call grows the
        // list by one.
        val entry = n_2(resolveResult, owner.j)
        owner.j = entry
        entry.c as Typeface
    } else {
        resolveResult.c as Typeface
    }

    val typefaceSpan = m_2(typeface)
    spannable.setSpan(typefaceSpan, start, end, 33)
}
