/*
 * Bottom sheet behaviour that can be locked against dragging and that ignores nested scrolling
 * while the sheet is expanded. When isSwipeEnabled is false, direct touches are neither
 * intercepted nor passed to the base behaviour. A saved state restored while locked is undone, so
 * the sheet stays where it was. The nested-scroll checks depend only on the expanded state, not on
 * the lock flag.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    var isSwipeEnabled = true

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Returning false leaves the gesture to the child views instead of starting a drag.
        return if (isSwipeEnabled) super.onInterceptTouchEvent(parent, child, event) else false
    }

    // While locked, touches are consumed so the sheet does not move
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (isSwipeEnabled) super.onTouchEvent(parent, child, event) else true
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // While expanded, the nested scroll is declined, so scrolling content never drags the
        // sheet; the pre-scroll, fling and stop callbacks below skip the base for the same state.
        return if (state != BottomSheetBehavior.STATE_EXPANDED) {
            super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
        } else false
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (state != BottomSheetBehavior.STATE_EXPANDED) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return if (state != BottomSheetBehavior.STATE_EXPANDED) {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        } else false
    }

    override fun onStopNestedScroll(parent: CoordinatorLayout, child: V, target: View, type: Int) {
        if (state != BottomSheetBehavior.STATE_EXPANDED) {
            super.onStopNestedScroll(parent, child, target, type)
        }
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V, state: Parcelable) {
        // The state is read before the base restores the saved one, so a locked sheet can be put
        // back to it.
        val currentState = this.state
        super.onRestoreInstanceState(parent, child, state)
        if (isSwipeEnabled.not()) {
            this.state = currentState
        }
    }

}
