/*
 * Shows a stack of notification group cards and keeps it matched, by groupKey, to a list of
 * AppEventGroup values. setAppEventGroups removes cards whose group is gone, adds or re-creates
 * AppEventGroupView children at their list index, refreshes every card's timer and listeners, and
 * shows content only on the first child. A removed card that has a size becomes a Ghost bitmap
 * held in ghosts. dispatchDraw paints ghosts among the children until GhostRemovalListener drops
 * them when their animator stops. onMeasure and onLayout inset each later child by itemSpacing and
 * give earlier children higher elevation, so the first card is drawn on top.
 */
package com.telsaria.taxi.mobile.driver.ui.notifications

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telsaria.taxi.mobile.driver.db.data.events.AppEventGroup
import logging.LogMasker
import app.core.TimeSync
import app.ui.text.UiCallbacks
import appevents.AddedGroupCloseListener
import appevents.AddedGroupEventClick
import app.ui.listeners.AppEventGroupHandler
import appevents.AppEventGroupView
import appevents.AddedGroupCloseListener as MovedGroupCloseListener
import app.ui.listeners.ScaleAnimationListener
import appevents.AddedGroupCloseListener as UpdatedGroupCloseListener
import appevents.AddedGroupEventClick as UpdatedGroupEventClick
import appevents.AddedGroupEventClick as MovedGroupEventClick
import kotlin.math.max
import kotlin.math.min

class AppEventsView(
    context: Context, attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {
    companion object {
        const val ZERO = 0
    }

    /**
     * Groups from the last setAppEventGroups call: the old side of the next diff, and the list
     * swipe callbacks search when a dismissal happens.
     */
    private var appEventGroups = emptyList<AppEventGroup>()

    internal var dismissListener: OnDismissListener? = null
    internal var eventClickListener: OnEventClickListener? = null
    
    /**
     * One duration, in milliseconds, shared by every LayoutTransition animator and by each ghost's
     * ValueAnimator.
     */
    private var animationDuration = 300L
    /**
     * 8dp converted to pixels in init. It is the per-index step for the horizontal inset, the top
     * offset and the elevation.
     */
    private var itemSpacing: Int = 0

    /**
     * Ghosts still animating out. GhostRemovalListener removes entries, and dispatchDraw reads
     * them on every frame.
     */
    val ghosts = ArrayList<Ghost>()
    /**
     * One Paint and two rects are reused across ghost draws, so drawing a frame allocates nothing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapRect = RectF()
    private val destRect   = RectF()
    
    init {
        // Appearing cards start this far above their final position and slide down into place.
        val minHeightDp = 50f
        itemSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
        ).toInt()

        // Turning off clipping lets inset cards, their elevation shadows and ghost draws reach
        // past the padding and child bounds.
        clipToPadding = false
        clipChildren = false

        val layoutTransition = LayoutTransition()
        val dpToPx = { dp: Float -> TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics) }

        // The scale animators run from 1 to 1, so an appearing child only fades in and slides
        // down.
        val addAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(null, "scaleX", 1f, 1f),
                ObjectAnimator.ofFloat(null, "scaleY", 1f, 1f),
                ObjectAnimator.ofFloat(null, "translationY", -dpToPx(minHeightDp), ZERO.toFloat()),
                ObjectAnimator.ofFloat(null, "alpha", 0f, 1f)
            )
            duration = animationDuration
        }
        layoutTransition.setAnimator(LayoutTransition.APPEARING, addAnim)

        // One set serves all three change types. LayoutTransition clones it for each moving child
        // and supplies that child's before and after bounds.
        val changeAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofInt(null, "left", ZERO, ZERO + 1),
                ObjectAnimator.ofInt(null, "top", ZERO, ZERO + 1),
                ObjectAnimator.ofInt(null, "right", ZERO, ZERO + 1),
                ObjectAnimator.ofInt(null, "bottom", ZERO, ZERO + 1)
            )
            duration = animationDuration
        }
        layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, changeAnim)
        layoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeAnim)
        layoutTransition.setAnimator(LayoutTransition.CHANGING, changeAnim)
        layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
        // Removed children get no disappear animation here, because setAppEventGroups animates a
        // ghost snapshot of them instead.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        layoutTransition.setDuration(LayoutTransition.APPEARING, animationDuration)
        layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, animationDuration)
        layoutTransition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, animationDuration)
        layoutTransition.setDuration(LayoutTransition.CHANGING, animationDuration)

        // With zero delay and zero stagger, neighbours shift at the same moment a card appears or
        // leaves.
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, ZERO.toLong())
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, ZERO.toLong())
        layoutTransition.setStartDelay(LayoutTransition.CHANGING, ZERO.toLong())

        layoutTransition.setStagger(LayoutTransition.CHANGE_APPEARING, ZERO.toLong())
        layoutTransition.setStagger(LayoutTransition.CHANGE_DISAPPEARING, ZERO.toLong())

        setLayoutTransition(layoutTransition)
    }


    /**
     * With custom drawing order on, this follows getChildDrawingOrder. Otherwise it sorts by z,
     * then by child index, and the sort is stable. onLayout gives 3 children elevations 24, 16 and
     * 8 at 8px spacing, so the order is child 2, child 1, child 0, and the first child is painted
     * last.
     */
    private fun getChildrenInDrawingOrder(): List<View> {
        val list = ArrayList<View>(childCount)
        for (i in 0 until childCount) list += getChildAt(i)

        return if (isChildrenDrawingOrderEnabled) {
            val order = IntArray(childCount) { i ->
                getChildDrawingOrder(childCount, i)
            }
            List(order.size) { i -> getChildAt(order[i]) }
        } else {
            list.sortedWith(
                compareBy(
                    { child: View -> child.z },
                    { child: View -> if (child.parent === this) indexOfChild(child) else Int.MAX_VALUE }
                )
            )
        }
    }

    /**
     * Stretches the snapshot over the ghost's current rectangle with FILL, so changing the width
     * or height scales the image. The corners are rounded to the card's radius.
     */
    private fun drawGhost(canvas: Canvas, g: Ghost) {
        val left   = g.left
        val top    = g.top
        val width  = g.width
        val height = g.height
        val matrix = g.shaderMatrix
        val bitmap = g.bmp
        val radius = g.cornerRadiusPx
        destRect.set(left, top, left + width, top + height)
        var shader = g.shader
        // The shader is built once per ghost and cached. Only its local matrix is recomputed each
        // frame.
        if (shader == null) {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            g.shader = shader
        }
        matrix.reset()
        bitmapRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.setRectToRect(bitmapRect, destRect, Matrix.ScaleToFit.FILL)
        shader.setLocalMatrix(matrix)
        // reset clears the anti-alias flag set in the constructor, so it is set again.
        paint.reset()
        paint.isAntiAlias = true
        // Ghost alpha 0..1 maps to 0..255. For example, 0.5 becomes 127, and out-of-range values
        // are clamped.
        paint.alpha = ((g.alpha * 255).toInt()).coerceIn(0, 255)
        paint.shader = shader
        canvas.drawRoundRect(destRect, radius, radius, paint)
        // The shader is detached so the shared paint does not keep the ghost bitmap after this
        // draw.
        paint.shader = null
    }


    /**
     * Only MarginLayoutParams are accepted, because onMeasure casts every child's params to that
     * type.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean = p is MarginLayoutParams

    // Ghosts are drawn just before the child that followed them, or on top when no child followed.
    override fun dispatchDraw(canvas: Canvas) {
        // Read once so every child in this pass is drawn with the same timestamp.
        val time = drawingTime
        if (ghosts.isEmpty()) {
            super.dispatchDraw(canvas)
            return
        }

        // Ghosts are grouped by the ID of the child drawn after them. A null key means the removed
        // card was last in drawing order.
        val byAnchor = ghosts.groupBy { it.anchorAfterId }
        for (child in getChildrenInDrawingOrder()) {
            byAnchor[child.id]?.forEach { drawGhost(canvas, it) }
            // drawChild is called directly, so the order comes from getChildrenInDrawingOrder
            // rather than from super.dispatchDraw.
            drawChild(canvas, child, time)
        }
        byAnchor[null]?.forEach { drawGhost(canvas, it) }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

       
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Every child gets the first child's measured height. Left moves by i * itemSpacing, and top
     * is capped at two steps. At 8px spacing, children 0 to 3 get tops 0, 8, 16 and 16, and lefts
     * 0, 8, 16 and 24.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == ZERO) return
        
        val itemHeight = getChildAt(ZERO).measuredHeight
        val reverseIndexBase = childCount

        for (i in ZERO until childCount) {
            val child = getChildAt(i)
            
            val offset = i * itemSpacing
            
            val childLeft = paddingLeft + offset
            val childTop = paddingTop + min(offset, itemSpacing * 2)
            val childRight = childLeft + child.measuredWidth
            val childBottom = childTop + itemHeight
            
            child.layout(childLeft, childTop, childRight, childBottom)
            
            // Elevation falls with the index: with 3 children at 8px spacing it is 24, 16 and 8,
            // which puts the first card in front.
            child.elevation = (itemSpacing * (reverseIndexBase - i)).toFloat()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val displayMetrics = resources.displayMetrics
        // Height is capped at two thirds of the screen. A 1800px-tall display gives a 1200px cap.
        val maxHeight = (displayMetrics.heightPixels * 2 / 3)
        
        val widthMode = MeasureSpec.getMode(widthSpec)
        val widthSize = MeasureSpec.getSize(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)
        val heightSize = MeasureSpec.getSize(heightSpec)
        
        // An UNSPECIFIED width falls back to the full screen width.
        val viewWidth = if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) 
            widthSize else displayMetrics.widthPixels
            
        // EXACTLY and AT_MOST both take the smaller of the given size and the cap. An AT_MOST 1500
        // on a 1200 cap gives 1200.
        val desiredHeight = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize.coerceAtMost(maxHeight)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            minOf(maxHeight, heightSize)
        } else {
            maxHeight
        }
        
        val childHeightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        
        for (i in ZERO until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val lp = child.layoutParams as MarginLayoutParams
                
                val offset = i * itemSpacing
                // The offset is subtracted twice from the width, so a later child is narrower by
                // twice its left shift and ends the same distance from the right. For example, at
                // width 400 and spacing 8, child 1 gets width 384 at left 8.
                val totalWidth = paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + offset * 2
                val totalHeight = paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin
                
                child.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec, totalWidth, lp.width),
                    ViewGroup.getChildMeasureSpec(childHeightSpec, totalHeight, lp.height)
                )
            }
        }
        
        setMeasuredDimension(viewWidth, desiredHeight)
    }

    fun setAppEventGroups(newGroups: List<AppEventGroup>) {
        // A private copy is taken, so later changes to the caller's list do not reach the stored
        // groups.
        val updatedEventGroups = newGroups.toList()
        val oldGroups = appEventGroups.map { it.groupKey }
        val  newEventGroups = updatedEventGroups.map { it.groupKey }
        LogMasker.logWarning("AppEventGroup updated: $updatedEventGroups")

        val eventHandler = AppEventGroupHandler(this)
        val uiCallback = UiCallbacks(1, this)

        // Old groups whose groupKey no longer appears in the new list.
        val disappearedEventGroups = appEventGroups.filter { old -> newEventGroups.any { old.groupKey == it }.not() }
        for (eventGroup in disappearedEventGroups) {
            val view = findViewWithTag<AppEventGroupView?>(eventGroup.groupKey) ?: continue
            if (view.parent == this) {
                // A card that was never laid out is removed without a ghost, because
                // Bitmap.createBitmap rejects a zero width or height.
                if (view.width == 0 || view.height == 0) {
                    removeView(view)
                } else {
                    val positioned = getChildrenInDrawingOrder()
                    val idx = positioned.indexOf(view)
                    // The ghost anchors to the child drawn right after the removed card. That
                    // child gets a generated ID if it has none, so dispatchDraw can match it.
                    val anchorId = positioned.getOrNull(idx + 1)?.let { if (it.id == View.NO_ID) it.id = View.generateViewId(); it.id }

                    // The snapshot is taken before removeView, while the card still shows its
                    // current content.
                    val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bmp))

                    removeView(view)

                    val ghost = Ghost(
                        bmp = bmp,
                        left   = (view.left + view.translationX),
                        top    = (view.top  + view.translationY),
                        width  = view.width.toFloat(),
                        height = view.height.toFloat(),
                        anchorAfterId = anchorId,
                        cornerRadiusPx = view.radius
                    )
                    ghosts += ghost

                    // The animator runs 0 to 1 over animationDuration. It drives the ghost through
                    // ScaleAnimationListener, and GhostRemovalListener clears the ghost when it
                    // stops.
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = animationDuration
                        addUpdateListener(ScaleAnimationListener(ghost, view, this@AppEventsView))
                        addListener(GhostRemovalListener(this@AppEventsView, ghost))
                    }.start()
                }
            }
            // Runs even when the tagged view is not a direct child of this container.
            view.contentVisible = false
        }

        // New groups are inserted at their index in the new list. childCount is at least that
        // index here, because every earlier group is either retained or was just added.
        updatedEventGroups.forEachIndexed { ind, eventGroup ->
            if (oldGroups.contains(eventGroup.groupKey).not()) {
                val view = AppEventGroupView(context).apply {
                    setAppEvents(eventGroup.appNotifications)
                    startTimer(
                        autoDismiss = eventGroup.autoDismiss,
                        duration = eventGroup.duration,
                        remaining = max(ZERO.toLong(), eventGroup.duration + eventGroup.startTime - TimeSync.getSyncedTimeMillis())
                    )
                    // The card starts fully transparent only while this container is shown and
                    // attached. Otherwise it keeps full alpha.
                    if (this@AppEventsView.isShown && this@AppEventsView.isAttachedToWindow) alpha = ZERO.toFloat()
                    tag = eventGroup.groupKey
                    setOnCloseClickListener(AddedGroupCloseListener(eventHandler, eventGroup))
                    onEventClick = AddedGroupEventClick(uiCallback)

                    callback = object : SwipeDismissLayout.DismissListener {
                        override fun onDismissed(swipedView: View) {
                            // The group is looked up by the swiped view's tag in appEventGroups
                            // when the swipe happens, not when the callback is set.
                            appEventGroups
                                .find { it.groupKey == swipedView.tag }
                                ?.let { eventHandler.invoke(it) }
                        }
                    }
                }
                addView(view, ind, MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }

        // A retained card at a different index is discarded and a fresh view is built at the new
        // index. The discarded card gets no ghost.
        updatedEventGroups.forEachIndexed { ind, eventGroup ->
            val request = findViewWithTag<AppEventGroupView>(eventGroup.groupKey)
            if (request != null && indexOfChild(request) != ind) {
                request.contentVisible = false
                removeView(request)
                val view = AppEventGroupView(context).apply {
                    setAppEvents(eventGroup.appNotifications)
                    startTimer(
                        autoDismiss = eventGroup.autoDismiss,
                        duration = eventGroup.duration,
                        remaining = max(ZERO.toLong(), eventGroup.duration + eventGroup.startTime - TimeSync.getSyncedTimeMillis()),
                    )
                    if (this@AppEventsView.isShown && this@AppEventsView.isAttachedToWindow) alpha = ZERO.toFloat()
                    tag = eventGroup.groupKey
                    setOnCloseClickListener(MovedGroupCloseListener(eventHandler, eventGroup))
                    onEventClick = MovedGroupEventClick(uiCallback)

                    callback = object : SwipeDismissLayout.DismissListener {
                        override fun onDismissed(swipedView: View) {
                            appEventGroups.find { it.groupKey == swipedView.tag }?.let { eventHandler.invoke(it) }
                        }
                    }
                }
                // The index is clamped so addView cannot get one past the end.
                addView(view, ind.coerceAtMost(childCount), MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }

        // Every group's view, whether new, rebuilt or kept, gets the current notifications, a
        // restarted timer and new listeners bound to the latest group value.
        updatedEventGroups.forEach { eventGroup ->
            val view = findViewWithTag<AppEventGroupView>(eventGroup.groupKey) ?: return@forEach
            view.apply {
                setAppEvents(eventGroup.appNotifications)
                startTimer(
                    autoDismiss = eventGroup.autoDismiss,
                    duration = eventGroup.duration,
                    remaining = max(ZERO.toLong(), eventGroup.duration + eventGroup.startTime - TimeSync.getSyncedTimeMillis()),
                )
                setOnCloseClickListener(UpdatedGroupCloseListener(eventHandler, eventGroup))
                onEventClick = UpdatedGroupEventClick(uiCallback)

                callback = object : SwipeDismissLayout.DismissListener {
                    override fun onDismissed(swipedView: View) {
                        appEventGroups
                            .find { it.groupKey == swipedView.tag }
                            ?.let { eventHandler.invoke(it) }
                    }
                }
            }
        }

        // Only the child at index 0, the front card, shows its content. The cast expects every
        // child to be an AppEventGroupView.
        for ((ind, child) in children.withIndex()) {
            (child as AppEventGroupView).contentVisible = ind == ZERO
        }

        // Stored last, so swipe callbacks registered above read the new list when they fire.
        appEventGroups = updatedEventGroups
    }

    interface OnDismissListener {

    }

    interface OnEventClickListener {

    }
    
    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }
    
    fun setOnEventClickListener(listener: OnEventClickListener) {
        eventClickListener = listener
    }

    // Bitmap snapshot of a removed child, drawn in its place while it animates out.
    data class Ghost(
        val bmp: Bitmap,
        var left: Float,
        var top: Float,
        var width: Float,
        var height: Float,
        val anchorAfterId: Int?,
        var alpha: Float = 1f,
        val cornerRadiusPx: Float,
        var shader: BitmapShader? = null,
        val shaderMatrix: Matrix = Matrix()
    )
}
