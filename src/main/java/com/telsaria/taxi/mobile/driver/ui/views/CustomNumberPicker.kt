/*
 * A number picker whose inner text cannot take focus and whose text children get a fixed size and
 * color as they are added. setValueRange labels each value zero-padded.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import app.common.BuildVersionUtils
import app.common.DialogHelper
import app.common.DimenUtils
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.roundToInt

class CustomNumberPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    init {
        // selectionDividerHeight exists only from API 29, hence the guard.
        if (BuildVersionUtils.isApi29OrAbove()) selectionDividerHeight = DimenUtils.dpToPx(0.75F).roundToInt()
        DialogHelper.setDividerDrawable(this)
        // Blocking descendant focus keeps the inner text field from taking focus, so values are
        // chosen by scrolling, not typing.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setValueRange(min: Int, max: Int) {
        // The labels are cleared first so that labels sized for the previous range are not used
        // against the new bounds. For a range of 0 to 5 the labels become 00 to 05, while 123
        // stays 123.
        displayedValues = null
        setMinValue(min)
        setMaxValue(max)

        // Shows every value of the range padded to two characters
        displayedValues = (minValue..maxValue).map { it.toString().padStart(2, '0') }.toTypedArray()
    }

    override fun addView(child: View?) {
        super.addView(child)

        if (child != null) {
            if (child is TextView) {
                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, child.resources.getDimension(R.dimen.view_textSize_18))
                child.setTextColor(context.getColor(R.color.primary_color_2))
            }
        }
    }

    /**
     * Both addView overloads apply the same style, so a TextView child is styled whichever path
     * adds it.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)

        if (child is TextView) {
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, child.resources.getDimension(R.dimen.view_textSize_18))
            child.setTextColor(context.getColor(R.color.primary_color_2))
        }
    }
}
