/*
 * Collects a touch-drawn signature as a list of paths and draws them all on each redraw. Each
 * gesture builds the current path, and lifting the finger after any movement starts a fresh path
 * appended to the list. While drawing, the view tracks a bounding box around the strokes that is
 * clamped to its own size. getPathBounds returns that box, or the whole view when nothing is
 * drawn. onFinished is called after every lift of the finger.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.util.lazyUnsynchronized as unsync
import signature.SignatureUpdater

class SignCanvasView(context: Context, attrs: AttributeSet?) : View(context, attrs), View.OnTouchListener {

    private val strokePaint: Paint get() = paint.value

    /**
     * Built lazily, so by its first use strokeWidth, declared further down, already holds 10.
     */
    private val paint = unsync {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@SignCanvasView.strokeWidth
            color = context.getColor(android.R.color.darker_gray)
        }
    }
    private var currentPath = Path()
    /**
     * Stays true until a move adds a curve, so a bare tap leaves no stroke.
     */
    private var pathEmpty = true
    val paths = ArrayList<Path>()
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Starts inverted so that the first point sets all four edges.
     */
    private var left = Float.MAX_VALUE
    private var top = Float.MAX_VALUE
    private var right = 0f
    private var bottom = 0f
    private val strokeWidth = 10f
    var signatureReady: Boolean = false
    var onFinished: SignatureUpdater? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        setOnTouchListener(this)
        // The list always ends with the path being drawn.
        paths.add(currentPath)
    }

    fun clearSignature() {
        paths.clear()
        currentPath = Path().also { paths.add(it) }
        pathEmpty = true
        //remove bounds
        left = Float.MAX_VALUE
        top = Float.MAX_VALUE
        right = 0f
        bottom = 0f
        invalidate()
    }

    /**
     * Widens the box by half the stroke and keeps it inside the view. A touch at x = 3 gives left
     * = max(min(−2, left), 0) = 0.
     */
    fun expandBounds(x: Float, y: Float) {
        val halfStroke = strokeWidth / 2
        left = Math.max(Math.min(x - halfStroke, left), 0f)
        top = Math.max(Math.min(y - halfStroke, top), 0f)
        right = Math.min(Math.max(x + halfStroke, right), width.toFloat())
        bottom = Math.min(Math.max(y + halfStroke, bottom), height.toFloat())
    }

    fun getPathBounds(): RectF {
        // While the box is still inverted, the whole view is returned.
        return if (right <= left || bottom <= top) RectF(0f, 0f, width.toFloat(), height.toFloat())
        else RectF(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // Once signatureReady is set, strokes are drawn in black instead of the initial gray.
        if (signatureReady) {
            strokePaint.color = context.getColor(R.color.black)
        }
        paths.forEach {
            canvas.drawPath(it, strokePaint)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentPath.reset()
                currentPath.moveTo(eventX, eventY)
                lastX = eventX
                lastY = eventY
                expandBounds(eventX, eventY)
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(eventX - lastX)
                val dy = Math.abs(eventY - lastY)
                // Moves under 10 px on both axes are ignored and fall through to the final return.
                if (dx >= 10f || dy >= 10f) {
                    // Curves toward the midpoint with the last point as control. From (0,0) to
                    // (20,0) this ends at (10,0).
                    currentPath.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2)
                    pathEmpty = false
                    lastX = eventX
                    lastY = eventY
                    expandBounds(eventX, eventY)
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!pathEmpty) {
                    currentPath.lineTo(lastX, lastY)
                    // The finished path stays in the list, and a new empty one becomes current.
                    currentPath = Path().also { paths.add(it) }
                    pathEmpty = true
                    invalidate()
                }
                onFinished?.invoke()
                return true
            }
        }
        return true
    }

    /**
     * Copies only the list; the Path objects are shared with the view.
     */
    val signature: ArrayList<Path>
        get() = paths.clone() as ArrayList<Path>

    companion object {
        const val INITIAL_INDEX = 0
    }
}
