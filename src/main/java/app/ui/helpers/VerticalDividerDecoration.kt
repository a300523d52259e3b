/*
 * Item decoration for a vertical list. getItemOffsets adds gaps between items, and onDraw paints
 * the divider drawable below each visible child, across the parent's padded width narrowed by
 * optional insets. divider must be set, directly or through loadDivider, before drawing, since
 * onDraw dereferences it with !!.
 */
package app.ui.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerDecoration : RecyclerView.ItemDecoration() {

    var divider: Drawable? = null
    var topInset: Int = 0
    var bottomInset: Int = 0
    /**
     * The list divider, if specified by the theme.
     */
    private val ATTRS = intArrayOf(android.R.attr.listDivider)

    var drawLast: Boolean = false
    var heightExtra = -1
    var leftInset = -1
    var rightInset = -1

    /**
     * topInset goes above every item but the first and bottomInset below every item but the last,
     * judged by adapter position; an adapter must be attached.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != 0) {
            outRect.top = topInset
        }
        if (position != parent.adapter!!.itemCount - 1) {
            outRect.bottom = bottomInset
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var left = parent.paddingLeft
        var right = parent.width - parent.paddingRight
        if (leftInset != -1) {
            left += leftInset
        }
        if (rightInset != -1) {
            right -= rightInset
        }
        val childCount = parent.childCount

        // With drawLast false, the last visible child is skipped, which is not necessarily the
        // last adapter item: 5 visible children give dividers under the first 4.
        var iLoop = 0
        if (drawLast) {
            iLoop = childCount
        } else {
            iLoop = childCount - 1
        }

        for (i in 0 until iLoop) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts topInset below the child, inside the next item's top gap.
            // heightExtra, when not -1, replaces the intrinsic height.
            val top = child.bottom + params.bottomMargin + topInset
            var bottom = top + divider!!.intrinsicHeight
            if (heightExtra != -1) {
                bottom = top + heightExtra
            }
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }

    fun loadDivider(context: Context, resId: Int) {
        // A resId of -1 loads the theme's listDivider drawable and recycles the TypedArray
        // afterwards; any other value is loaded as a drawable resource.
        if (resId == -1) {
            val styledAttributes = context.obtainStyledAttributes(ATTRS)
            divider = styledAttributes.getDrawable(0)
            styledAttributes.recycle()
        } else {
            divider = context.getDrawable(resId)
        }
    }

}
