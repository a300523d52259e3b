/*
 * Applied to a ZoomState.Builder, this sets scale to delta and pan to animation, locks the view,
 * clears scaledPan, turns animation off and turns clamping on.
 */
package app.map2

import android.graphics.PointF
import app.zoom.engine.AbsolutePoint
import ui.zoom.ZoomState

class AnimatedPositionUpdate(
    val delta: Float,
    val animation: AbsolutePoint,
    val point: PointF,
) : (ZoomState.Builder) -> Unit {

    override fun invoke(builder: ZoomState.Builder) {
        builder.scale = delta
        builder.locked = true
        builder.scaledPan = null
        builder.pan = animation
        builder.animate = false
        builder.clamp = true
        // point carries the scale bounds: x is the minimum and y the maximum.
        builder.minScale = point.x
        builder.maxScale = point.y
    }
}
