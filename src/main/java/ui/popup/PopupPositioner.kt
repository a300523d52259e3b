/*
 * Computes how far content must shift along each axis to stay inside a view of the state's width
 * and height, guided by the alignment bits in gravity. computeOffset builds the allowed range for
 * the content's edge, widens it by a provider margin when clipping applies, and returns the
 * distance to the clamped edge. getOffsets and computeLayout reuse computeOffset without margins.
 */
package ui.popup

import android.annotation.SuppressLint
import android.view.Gravity
import app.util.ClampUtils
import app.util.pool.ResourceHolder
import app.util2.ComposeLogger
import app.zoom.engine.Offsets
import app.zoom.engine.PanStepProvider
import app.zoom.engine.ZoomEngine

class PopupPositioner
internal constructor(val anchor: ZoomEngine, engine: StateProvider) : ResourceHolder(engine) {

    private val offsets = Offsets(0)

    // A margin widens an axis's range only when its clip flag and the autoFit argument are both
    // true; every call inside this class passes false.
    var clipX: Boolean = true
    var clipY: Boolean = true
    var autoFitX = true
    var autoFitY = true

    var offsetCalculator: PanStepProvider = PanStepProvider.DEFAULT

    // Alignment flags: the 0xF0 bits select the horizontal alignment, the remaining bits the vertical one.
    var gravity: Int = 51

    @SuppressLint("RtlHardcoded")
    fun computeOffset(horizontal: Boolean, autoFit: Boolean): Float {
        val state = currentState
        val localAnchor = if (horizontal) state.bounds.left else state.bounds.top
        val availableSpace = if (horizontal) state.viewWidth else state.viewHeight
        val contentSize = if (horizontal) state.bounds.width() else state.bounds.height()
        val offsetSize = if (horizontal) {
            if (clipX && autoFit) getHorizontalMargin() else 0F
        } else {
            if (clipY && autoFit) getVerticalMargin() else 0F
        }

        // Horizontal alignment comes from bits 0xF0 and vertical alignment from the other bits;
        // the default gravity 51 (0x33) centers both axes, and unmatched values give 0.
        val alignment = if (horizontal) {
            when (gravity and 0xF0) {
                0x10 -> Gravity.LEFT
                0x20 -> Gravity.RIGHT
                0x30 -> Gravity.CENTER_HORIZONTAL
                else -> 0
            }
        } else {
            when (gravity and 0xF0.inv()) {
                0x01 -> Gravity.TOP
                0x02 -> Gravity.BOTTOM
                0x03 -> Gravity.CENTER_VERTICAL
                else -> 0
            }
        }

        var minBounds = 0f
        var maxBounds = 0f

        // Overflowing content gets the range from (available minus content) to 0; for example,
        // view 100 with content 150 allows edges from -50 to 0.
        when {
            // Fitting content may sit anywhere from 0 to the spare space; an alignment collapses
            // the range to one point, so view 100 with centered content 60 gives 20..20.
            contentSize <= availableSpace -> {
                maxBounds = availableSpace - contentSize
                if (alignment != 0) {
                    maxBounds = alignOffset(alignment, maxBounds, horizontal)
                    minBounds = maxBounds
                }
            }

            else -> minBounds = availableSpace - contentSize
        }

        val clampedOffset = ClampUtils.clamp(
            value = localAnchor,
            minimum = minBounds - offsetSize,
            maximum = maxBounds + offsetSize
        )
        // The result is the shift from the current edge to the clamped edge: a left edge of 50
        // with range 20..20 gives -30, and an edge already in range gives 0.
        return clampedOffset - localAnchor
    }

    // Fills output for one axis with integers from the same state and gravity, without margins;
    // toInt truncates any fractions.
    fun computeLayout(horizontal: Boolean, output: LayoutResult) {
        output.apply {
            val viewportPosition =
                (if (horizontal) currentState.bounds.left else currentState.bounds.top).toInt()
            val viewportSize =
                (if (horizontal) currentState.viewWidth else currentState.viewHeight).toInt()
            val contentSize =
                (if (horizontal) currentState.bounds.width() else currentState.bounds.height()).toInt()
            val layoutOffset = computeOffset(horizontal, false).toInt()
            val alignment = if (horizontal) (gravity and 0xF0)
            else gravity and 0xF0.inv()

            // content is larger than the viewport
            if (contentSize > viewportSize) {
                // For overflow, offset is the most negative shift; for example, content 150 in
                // viewport 100 gives -50, with maxOffset 0.
                maxOffset = 0
                offset = -(contentSize - viewportSize)
            } else {
                when (alignment) {
                    // these values leave the content free to move within the spare space
                    0x44, 0x00, 0x40, 0x04 -> {
                        maxOffset = viewportSize - contentSize
                        offset = 0
                    }

                    else -> {
                        // This is the clamped edge position; for example, a left edge of 50
                        // shifted by -30 gives 20.
                        maxOffset = viewportPosition + layoutOffset
                        offset = maxOffset
                    }
                }
            }
            anchorPosition = viewportPosition
            // True whenever the content's current position had to move.
            shouldClip = layoutOffset != 0
        }
    }

    // Returns one shared Offsets instance that each call overwrites.
    fun getOffsets(): Offsets {
        offsets.apply {
            horizontal = computeOffset(true, false)
            vertical = computeOffset(false, false)
        }
        return offsets
    }


    // Negative margins from offsetCalculator count as zero, so a margin never shrinks the allowed
    // range.
    fun getHorizontalMargin(): Float =
        offsetCalculator.Vector2For(anchor, true)
            .let { if (it < 0f && it < 0f) 0f else it }

    fun getVerticalMargin(): Float =
        offsetCalculator.Vector2For(anchor, false)
            .let { if (it < 0f && it < 0f) 0f else it }

    companion object {
        private val logger = ComposeLogger(PopupPositioner::class.java.simpleName)

        /**
         * Masks with Gravity's mask for the axis, then maps a start alignment to 0, an end
         * alignment to the full spare space, and a center alignment to half of it.
         */
        @SuppressLint("RtlHardcoded")
        fun alignOffset(alignment: Int, maxOffset: Float, horizontal: Boolean): Float {
            return when (alignment and (if (horizontal) Gravity.HORIZONTAL_GRAVITY_MASK else Gravity.VERTICAL_GRAVITY_MASK)) {
                Gravity.LEFT, Gravity.TOP -> 0f

                Gravity.RIGHT, Gravity.BOTTOM -> maxOffset

                Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL -> maxOffset * 0.5f

                else -> 0f
            }
        }

    }


    // A caller-owned result holder, so one instance can be reused across axes and calls.
    class LayoutResult {
        var offset: Int = 0
        var anchorPosition: Int = 0
        var maxOffset: Int = 0
        var shouldClip: Boolean = false

    }
}
