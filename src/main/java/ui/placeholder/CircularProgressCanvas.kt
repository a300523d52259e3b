/*
 * Draws an arc inside a square box centred in the canvas. The stroke is subtracted from diameter
 * so the arc fits inside, and the drawing is rotated by progress's current value about the centre.
 * x.p_2.a receives previousSize in a finally block, so it runs even if the rotation or l1 throws.
 */
package ui.placeholder

import r0.z3_2

class CircularProgressCanvas(
    val strokeWidth: Float,
    progress: w.l0_2.a_2<Float, *>,
    val brush: k1.c2_2
) : Function1<m1.e_2, Unit> {
    /**
     * progress is kept under its z3_2<Float> type and read only inside the try, once per draw, as
     * the rotation angle.
     */
    val progress: z3_2<Float> = progress

    override fun invoke(canvas: m1.e_2) {
        val progressArcAngle = progress
        val arcBrush = brush
        val diameter = j1.j.c(canvas.w())
        val stroke = canvas.I0(strokeWidth)
        // Example: with diameter 100 and stroke 8, arcSize is 92 and inset is 50 − 46 = 4. That
        // puts topLeft at (4, 4) and the box's far corner at 96.
        val arcSize = diameter - stroke
        val inset = diameter / 2.0f - arcSize / 2.0f
        val topLeft = j1.g_2.a(inset, inset)
        val drawContext = canvas.N0()
        val previousSize = drawContext.d()
        drawContext.a().g()
        try {
            // Rotate around the center of the drawing area by the animated angle
            val transform = drawContext.a
            val transformContext = transform.a
            val angle = progressArcAngle.value
            val width = j1.j.d(transformContext.d())
            val half = 2f
            // The pivot is half of width and half of the j1.j.b value. An area of 200 by 120
            // pivots at (100, 60), and angle is passed on unchanged.
            transform.d(angle, j1.g_2.a(width / half, j1.j.b(transformContext.d()) / half))

            canvas.l1(
                arcBrush,
                topLeft,
                co.d_2.a(arcSize, arcSize),
                m1.i_2(stroke, 0.0f, 1, 0, 26)
            )
        } finally {
            x.p_2.a(drawContext, previousSize)
        }
    }
}
