/*
 * Nested scroll view whose scrolling can be switched off through scrollable: it then refuses to
 * intercept touches and declines the start of each gesture.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable.not()) false else super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN declines the gesture, so its later events do not reach
        // this view; every other action goes to the base.
        return if(ev.action == MotionEvent.ACTION_DOWN){
            if (scrollable) super.onTouchEvent(ev) else scrollable
        } else super.onTouchEvent(ev)
    }
}
