/*
 * Item decoration for a grid that reserves room for a divider drawable and paints it either under
 * items or to their right, using a mode fixed at construction. Callers set spanCount, divider and
 * the insets afterwards, and an inset of -1 means unset. onDraw draws nothing while spanCount is
 * 0, and otherwise it needs a non-null divider.
 */
package app.ui.helpers

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerDecoration(orientation: Int = HORIZONTAL or VERTICAL) : RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    var spanCount = 0
    /**
     * Current orientation. Either [HORIZONTAL] or [VERTICAL].
     */
    private val mOrientation: Int = if ((orientation and VERTICAL) != 0) HORIZONTAL else VERTICAL
    var divider: Drawable? = null
    var leftInset = -1
    var rightInset = -1
    var bottomInset = -1
    var rightEdgeInset = -1
    var topEdgeInset = -1
    var bottomEdgeInset = -1


    /**
     * Reserves the divider's intrinsic height below every item in HORIZONTAL mode, or its
     * intrinsic width to the right in VERTICAL mode.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        divider?.also { divider ->
            if (mOrientation == HORIZONTAL) {
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider.intrinsicWidth, 0)
            }
        } ?: run {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        if (mOrientation == HORIZONTAL) {
            if (spanCount == 0) return
            val childCount = parent.childCount
            // Counts the items in the last row so they can be skipped: 7 children over 3 spans
            // gives 1, skipping index 6, while 6 children gives 3, skipping indices 3 to 5.
            val firstLeftSpanCount = if (childCount % spanCount == 0) spanCount else childCount % spanCount
            for (i in 0 until childCount) {
                if (i >= childCount - firstLeftSpanCount) continue
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                var bottom = top + divider!!.intrinsicHeight
                if (bottomInset != -1) {
                    bottom = top + bottomInset
                }
                var left = child.x.toInt()
                var right = left + child.width
                // Column tests use the visible child index: with 3 spans, indices 0, 3 and 6 count
                // as the first column, and 2 and 5 as the last.
                if (leftInset != -1 && (i + 1) % spanCount == 1) {
                    left += leftInset
                }
                if (rightEdgeInset != -1 && (i + 1) % spanCount == 0) {
                    right -= rightEdgeInset
                }
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)

            }
        } else {
            if (spanCount == 0) return
            val childCount = parent.childCount
            val firstTopSpanCount = if (childCount % spanCount == 0) spanCount else childCount % spanCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // Children whose right edge matches parent.right get no divider to their right.
                if (child.right != parent.right) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    var top = child.top + params.topMargin
                    var bottom = top + child.height - params.bottomMargin
                    // topEdgeInset trims children whose top is 0, and bottomEdgeInset trims
                    // children in the last row, counted as in the HORIZONTAL branch.
                    if (topEdgeInset != -1 && child.top == 0) {
                        top += topEdgeInset
                    }
                    if (bottomEdgeInset != -1 && i >= childCount - firstTopSpanCount) {
                        bottom -= bottomEdgeInset
                    }
                    val left = child.right + params.rightMargin
                    var right = left + divider!!.intrinsicWidth
                    if (rightInset != -1) {
                        right += rightInset
                    }
                    divider!!.setBounds(left, top, right, bottom)
                    divider!!.draw(canvas)
                }
            }
        }
    }

}
