/*
 * Shows a job's special instructions as one bold line of text above a divider; setInstructions
 * turns the list into that text.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.common.dpToPx
import com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.roundToInt

class SpecialInstructionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so the density scaling
     * that getDimension already applied is not applied a second time.
     */
    val instructionsTextView = AppCompatTextView(context, null).apply {
        setTextColor(context.getColor(R.color.job_details_special_instructions_fragment_text_color))
        typeface = Typeface.DEFAULT_BOLD
        textDirection = View.TEXT_DIRECTION_LOCALE
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.view_textSize_16))
    }

    init {
        orientation = VERTICAL
        // The text gets 16dp margins on the left, top and right and none at the bottom. The
        // divider is added after it, so in this vertical layout it sits directly below the text.
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            val horizontalMargin = 16f.dpToPx().roundToInt()
            setMargins(horizontalMargin, horizontalMargin, horizontalMargin, 0)
            addView(instructionsTextView, this)
        }
        addView(JobDetailsDividerView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Each instruction becomes its name alone when its value is null, and otherwise the format
     * string filled with name and value. The delimiter goes only between entries, so three
     * instructions get two delimiters and an empty list gives empty text.
     */
    fun setInstructions(instructions: List<SpecialInstruction>) {
        val sb = StringBuilder()

        instructions.forEachIndexed { index, it ->
            val text =
                if (it.value == null) it.name
                else resources.getString(R.string.jobDetails_specialInstructionFormat, it.name, it.value)
            sb.append(text)

            if (index != instructions.lastIndex) sb.append(resources.getString(R.string.jobDetails_specialInstructionDelimiter))
        }
        instructionsTextView.text = sb.toString()
    }
}
