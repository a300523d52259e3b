/*
 * Applied to a ZoomState.Builder, this sets scale to delta, locks the view, turns clamping on and
 * centering off, and takes min and max scale from point.x and point.y.
 */
package app.map2

import android.graphics.PointF
import ui.zoom.ZoomState

class SetPositionUpdate(
    val delta: Float,
    val point: PointF,
) : (ZoomState.Builder) -> Unit {

    override fun invoke(builder: ZoomState.Builder) {
        builder.scale = delta
        builder.locked = true
        builder.minScale = point.x
        builder.maxScale = point.y
        builder.clamp = true
        builder.centered = false
    }
}
