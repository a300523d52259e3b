/*
 * Builds the shared paints, sizes and colours for drawing stop labels once, when the object is
 * first accessed. Colours, the letter and the text size come from ComponentHolder.context(), so
 * that context must be ready before first use. Initialisers run in declaration order, so later
 * values can depend on earlier ones.
 */
package ui.stoplabel

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import app.common.DimenUtils
import androidx.core.graphics.ColorUtils as ColorAlpha
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.util.DensityUtils
import providers.ComponentHolder

object StopLabelStyle {

    val basePaint: Paint = Paint().apply {
        isAntiAlias = true
    }

    val gapSize: Float = DimenUtils.dpToPx(4.0f)

    val circleSize: Float = DimenUtils.dpToPx(32.0f)

    val strokeWidth: Float = DimenUtils.dpToPx(3.0f)

    /**
     * Two gaps plus the circle, for example 4 + 4 + 32 = 40 dp, rounded to whole pixels.
     */
    private val rowHeightPx: Int = DensityUtils.roundToPx(gapSize * 2 + circleSize)

    val currentBgColor: Int = ComponentHolder.context().getColor(R.color.stop_label_current_bg)

    val futureBgColor: Int = ComponentHolder.context().getColor(R.color.stop_label_future_bg)

    /**
     * Alpha 127 of 255 makes the colour about half transparent.
     */
    val currentBgHalfColor: Int = ColorAlpha.setAlphaComponent(currentBgColor, 127)

    val futureHalfColor: Int = ColorAlpha.setAlphaComponent(futureBgColor, 127)

    /**
     * Takes the string's first character, so an empty resource would throw here at first access.
     */
    val firstLetter: Char = ComponentHolder.context().getString(R.string.stop_label_first_letter).toCharArray()[0]

    val textSize: Float = ComponentHolder.context().resources.getDimension(R.dimen.view_textSize_18)

    val halfRatio = 0.5f

    /**
     * The circle radius as a fraction of the row height, for example 16 / 40 = 0.4, with the row
     * height rounded.
     */
    val scaleRatio = (circleSize / 2f) / rowHeightPx

    val textPaint: Paint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        // The object name is needed because inside apply a bare textSize would refer to the
        // Paint's own property.
        textSize = StopLabelStyle.textSize
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        color = ComponentHolder.context().getColor(R.color.primary_white_text)
    }

    /**
     * The letter is measured with textPaint, which must be declared above this line.
     */
    val textHeight: Int = Rect().run {
        textPaint.getTextBounds(firstLetter.toString(), 0, 1, this)
        height()
    }

    val whitePaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

}
