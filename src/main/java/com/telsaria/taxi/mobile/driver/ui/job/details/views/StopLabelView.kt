package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import ui.stoplabel.StopLabelStyle

/**
 * A stop's letter in a circle: A for the first stop, B for the next and so on. The current stop's
 * circle is in the current colour, later ones in the future colour, passed ones half faded.
 */
class StopLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var letter: Char = StopLabelStyle.firstLetter

    init {
        circlePaint.color = StopLabelStyle.futureBgColor
    }

    fun bind(stopIndex: Int, stopType: StopType, orderType: Stop.OrderType) {
        letter = StopLabelStyle.firstLetter + stopIndex
        circlePaint.color = when (orderType) {
            Stop.OrderType.CURRENT -> StopLabelStyle.currentBgColor
            Stop.OrderType.FUTURE -> StopLabelStyle.futureBgColor
            Stop.OrderType.PASSED -> StopLabelStyle.futureHalfColor
        }
        contentDescription = letter.toString()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (StopLabelStyle.circleSize + StopLabelStyle.gapSize * 2).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, StopLabelStyle.circleSize / 2f, circlePaint)
        canvas.drawText(letter.toString(), cx, cy + StopLabelStyle.textHeight / 2f, StopLabelStyle.textPaint)
    }

    companion object {
        const val ZERO = 0
    }
}
