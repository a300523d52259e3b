package com.telsaria.taxi.mobile.driver.ui.main.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.common.isRightToLeft
import app.common.DimenUtils
import app.main.StatusButtonTouchListener
import app.main.StatusLongClickListener
import com.telsaria.taxi.mobile.driver.databinding.ViewMainStatusButtonBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.Status
import com.telsaria.taxi.mobile.driver.db.data.StatusContext
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The main screen's status button: it names the status it leads to, and swiping its handle across
 * (or a long press) asks for that status.
 */
class MainStatusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    val binding: ViewMainStatusButtonBinding

    /**
     * The status a completed swipe asks for; null while there is none to offer.
     */
    @JvmField
    var status: Status? = null

    /**
     * The handle's rest inset from the start and from the end edge.
     */
    @JvmField
    val marginStart: Float = DimenUtils.dpToPx(4f)

    @JvmField
    val marginEnd: Float = DimenUtils.dpToPx(4f)

    /**
     * The track behind the handle, filled up to where the handle is.
     */
    @JvmField
    val fillDrawable = FillDrawable(ContextCompat.getColor(context, R.color.primary_color))

    init {
        inflate(context, R.layout.view__main_status_button, this)
        binding = ViewMainStatusButtonBinding.bind(this)
        binding.slideView.background = fillDrawable
        fillDrawable.rightToLeft = isRightToLeft()
    }

    fun setOnChangeStatusListener(listener: (IdEnum<String>) -> Unit) {
        binding.swipeArea.setOnTouchListener(StatusButtonTouchListener(this, binding, listener))
        binding.button.setOnLongClickListener(StatusLongClickListener(this, listener))
    }

    fun setStatus(statusContext: StatusContext) {
        status = statusContext.status
        binding.statusText.text = statusContext.displayedName
        isEnabled = statusContext.isAvailable
        binding.swipeArea.isEnabled = statusContext.isAvailable
        resetHandle()
    }

    /**
     * Offers the first of the next statuses; the button then leads there.
     */
    fun showNextStatuses(nextStatuses: List<StatusContext>) {
        nextStatuses.firstOrNull()?.let(::setStatus) ?: run {
            status = null
            binding.statusText.text = ""
            isEnabled = false
            binding.swipeArea.isEnabled = false
            finishChangeStatuses()
        }
    }

    fun finishChangeStatuses() {
        resetHandle()
    }

    private fun resetHandle() {
        val swipeView = binding.swipeView
        val restX = if (fillDrawable.rightToLeft) width - swipeView.width - marginStart else marginEnd
        swipeView.x = restX
        fillDrawable.setProgress(restX)
    }

    /**
     * Fills the track from the start edge up to the handle's position.
     */
    class FillDrawable(color: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private var progress = 0f
        var rightToLeft = false

        fun setProgress(x: Float) {
            progress = x
            invalidateSelf()
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            if (rightToLeft) {
                canvas.drawRect(progress.coerceIn(b.left.toFloat(), b.right.toFloat()), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), paint)
            } else {
                canvas.drawRect(b.left.toFloat(), b.top.toFloat(), progress.coerceIn(b.left.toFloat(), b.right.toFloat()), b.bottom.toFloat(), paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
