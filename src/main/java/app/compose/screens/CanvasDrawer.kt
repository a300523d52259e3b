/*
 * Draws a circle in circleColor, then an arc in arcColor whose sweep comes from progress.value,
 * both with the same stroke. The circle's radius is width / 2 minus half the stroke, and the arc's
 * box is inset by half the stroke, so with stroke 8 and width 200 the radius is 96.
 */
package app.compose.screens

/** Draws a circle outline and an arc over it whose sweep follows [progress]. */
class CanvasDrawer(
    val strokeWidthDp: Float,
    val circleColor: Long,
    val arcColor: Long,
    progress: w.l0_2.a_2,
) : kotlin.jvm.functions.Function1<m1.e_2, Unit> {
    val progress: r0.z3_2 = progress

    override fun invoke(drawScope: m1.e_2) {
        val stroke = drawScope.I0(strokeWidthDp)
        val width = j1.j.c(drawScope.w())
        val divisor = 2f
        val halfStroke = stroke / divisor
        val circleStroke = m1.i_2(stroke, 0.0f, 1, 0, 26)
        m1.e_2.r0(drawScope, circleColor, width / divisor - halfStroke, 0L, circleStroke, 108)
        val sweep = (progress.value as Number).toFloat()
        val arcStroke = m1.i_2(stroke, 0.0f, 1, 0, 26)
        val arcSize = co.d_2.a(j1.j.d(drawScope.w()) - stroke, j1.j.b(drawScope.w()) - stroke)
        val topLeft = j1.g_2.a(halfStroke, halfStroke)
        drawScope.K(arcColor, sweep, 90.0f, topLeft, arcSize, arcStroke)
    }
}
