/*
 * Keeps one floating view in a system overlay window, whose kind follows the State passed to
 * setState. setState compares the new state with the previous one. It rebuilds the view only when
 * the kind changes or no view exists; createWidgetView removes the old window first. It then fills
 * the view from the state and chooses the action that a tap runs. The window is added only when
 * the state class changes, placed at the saved coordinates. Every view shares touchListener, which
 * tells a tap, which calls onTap, from a drag, which moves the window through layoutParams and
 * saves its position.
 */
package com.telsaria.taxi.mobile.driver.ui.overlay

import app.jobdetails.OverlayCloseAction
import app.jobdetails.OverlayCloseAction as OverlayTaximeterAction
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ui.challenge.ChallengeOrWidgetClickHandler
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.Notification
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch
import logging.LogMasker
import app.core.AppPrefs
import app.core.AppPrefs2
import providers.ComponentHolder
import app.pritelor.PriteLorViewModel
import app.pritelor.PriteLorViewModelFactory
import app.overlay.widget.MessageWidgetView
import app.overlay.widget.OverlayClickListener
import app.overlay.widget.OverlayDismissAction
import app.overlay.widget.OverlayFrameLayout
import app.overlay.widget.OverlayNotificationAction
import app.overlay.widget.OverlayStateAction
import widget.RelateToAreaStatusHandler
import app.overlay.widget.PriteLorWidgetView
import kotlin.math.roundToInt

/**
 * Floating widget drawn on top of other apps; its content depends on the current [State].
 */
@SuppressLint("ClickableViewAccessibility")
class OverlayWidget(private val context: Context) {

    /**
     * Used to add, move and remove the widget's window.
     */
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * View currently shown in the overlay window; null while the state is Gone.
     */
    private var widgetView: ViewGroup? = null
    /**
     * Params of the current window; touchListener changes x and y on them while dragging.
     */
    private var layoutParams: WindowManager.LayoutParams? = null

    var callback: ChallengeOrWidgetClickHandler? = null
    /**
     * Action a tap runs; replaced by the setState branch for each kind of state.
     */
    private var onTap: () -> Unit = { callback?.invoke(null) }
    /**
     * Message exposes its AppNotification only as a Notification; setState casts it back.
     */
    sealed class State private constructor() : ScreenState() {
        class Message(message: AppNotification) : State() {
            val notification: Notification = message
        }
        class PriteLorMessage(val event: PriteLorEvent) : State()
        class Quanetro(val data: QuanetroData) : State()
        object Circle : State()
        object Gone : State()
    }

    /**
     * Removes the current view from the window before building a new one, so the old window is
     * gone before the new view is added; returns null for Gone.
     */
    private fun createWidgetView(state: State): ViewGroup? {
        LogMasker.logWarning("Recreate widget view $state")
        widgetView?.apply {
            windowManager.removeViewImmediate(this)
        }
        return when (state) {
            is State.Message -> MessageWidgetView(context)
            is State.PriteLorMessage -> PriteLorWidgetView(context)
            is State.Quanetro -> QuanetroView(context, QuanetroView.Type.WIDGET)
            is State.Circle -> OverlayFrameLayout(context, null, 0).apply {
                // Inflates the circle layout into the frame that was just created.
                View.inflate(this@OverlayWidget.context, R.layout.layout__circle_widget_view, this)
            }
            is State.Gone -> null
        }
    }

    /**
     * Previous state, compared with the new one to decide whether to rebuild and re-add the view.
     */
    private var state: ScreenState = State.Gone
    fun setState(newState: ScreenState) {
        // Skips the log line for a repeated Gone.
        if (newState !is State.Gone || state !is State.Gone)
            LogMasker.logWarning("widget state: prev state $state, new state $newState")
        when {
            newState is State.Gone -> {
                // Removes the window; createWidgetView returns null for Gone, so widgetView
                // becomes null.
                widgetView = createWidgetView(newState)
                onTap = OverlayDismissAction(this)
            }
            newState is State.Circle -> {
                // An existing Circle view is reused; any other kind is rebuilt.
                if (widgetView == null || state !is State.Circle) {
                    widgetView = createWidgetView(newState)
                }
                onTap = OverlayCloseAction(this, 1)
            }
            newState is State.Quanetro -> {
                if (widgetView == null || state !is State.Quanetro) {
                    widgetView = createWidgetView(newState)
                }
                (widgetView as? QuanetroView)?.let { quanetroView ->
                    AppPrefs2.preferences.getFloat("QUANETRO_WIDGET_SCALE", 1f).let { scale ->
                        quanetroView.binding.apply {
                            price.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                quanetroView.context.resources.getDimension(R.dimen.view_textSize_24) * scale)

                            distance.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                quanetroView.context.resources.getDimension(R.dimen.view_textSize_18) * scale)

                            time.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                quanetroView.context.resources.getDimension(R.dimen.view_textSize_18) * scale)
                        }
                    }
                    quanetroView.updateData(newState.data)
                    // onTap is set only when the view really is a QuanetroView.
                    onTap = OverlayTaximeterAction(this, 1)
                }
            }
            newState is State.Message -> {
                // Leaving an area message: report its event as handled
                if (state is State.PriteLorMessage) {
                    (widgetView as? PriteLorWidgetView)?.viewModel?.let { viewModel ->
                        val event = viewModel.event.copy(handled = true)
                        PriteLorTracker.instance?.let { tracker ->
                            tracker.scope.launch { tracker.handleEvent(event) }
                        }
                    }
                }
                if (widgetView == null || state !is State.Message) {
                    widgetView = createWidgetView(newState)
                }
                val notification = newState.notification as AppNotification
                (widgetView as? MessageWidgetView)?.let { view ->
                    view.binding.apply {
                        messageTitle.apply {
                            (notification.title).let { title ->
                                visibility =
                                    if (title.isNotEmpty())
                                        View.VISIBLE
                                    else
                                        View.GONE
                                text = title
                            }
                        }
                        messageDesc.text = notification.message
                        messageImage.startAnimation(
                            AnimationUtils.loadAnimation(view.context, R.anim.anim_pulse)
                        )
                    }
                    onTap = OverlayNotificationAction(this, notification)
                }
            }
            newState is State.PriteLorMessage -> {
                if (widgetView == null || state !is State.PriteLorMessage) {
                    widgetView = createWidgetView(newState)
                }
                (widgetView as? PriteLorWidgetView)?.let { view ->
                    val action = OverlayStateAction(this, newState)
                    onTap = action
                    val event = newState.event
                    // The view acts as the ViewModel store owner; the factory receives the event
                    // to show.
                    view.viewModel = ViewModelProvider(
                        view,
                        PriteLorViewModelFactory(event)
                    )[PriteLorViewModel::class.java]
                    view.binding.apply {
                        messageTitle.visibility =
                            if (event.title.isNotEmpty()) View.VISIBLE else View.GONE
                        messageTitle.text = event.title
                        messageDesc.text = event.message
                        messageImage.startAnimation(
                            AnimationUtils.loadAnimation(view.context, R.anim.anim_pulse)
                        )
                        negativeButton.text = view.context.getString(event.getNegativeButtonTextResId())
                        negativeButton.setOnClickListener(OverlayClickListener(action))
                    }
                    // Drops observers from an earlier fill, so reusing the same view does not
                    // stack handlers.
                    view.viewModel?.state?.removeObservers(view)
                    view.viewModel?.state?.observe(view, Observer(RelateToAreaStatusHandler(view, event)))
                }
                (ComponentHolder.component).notificationSoundManager().playAlert(LocalNotificationSoundSettings.Type.AUTOMATIC_STATUS_CHANGED)
            }
            else -> Unit
        }
        // Attaches the touch listener again each time, including to a freshly built view.
        widgetView?.apply {
            setOnTouchListener(touchListener)
            // Adds a window only when the kind of state changes; updates of the same kind reuse
            // the window that is already showing.
            if (state.javaClass != newState.javaClass) {
                this@OverlayWidget.layoutParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
                ).apply {
                    // Top-start gravity makes x and y offsets from the top-left corner, restored
                    // from the saved position.
                    gravity = Gravity.TOP or Gravity.START
                    x = AppPrefs.OverlayPrefs.overlayWidgetX
                    y = AppPrefs.OverlayPrefs.overlayWidgetY
                }
                windowManager.addView(this, this@OverlayWidget.layoutParams)
            }
        }
        state = newState
    }

    /**
     * Tells a tap from a drag and moves the window during a drag.
     */
    private val touchListener = object : View.OnTouchListener {
        var initialX: Int = 0
        var initialY: Int = 0
        var touchStartX: Float = 0.toFloat()
        var touchStartY: Float = 0.toFloat()
        var moved = false
        var touchStartTime: Long = 0
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // A null event gives a null action, so it falls through to return false.
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    // Runs the tap action only if no drag happened since the down event.
                    if (!moved) onTap()
                    return true
                }
                MotionEvent.ACTION_DOWN -> {
                    // Records where the window was and where the finger touched down; all later
                    // moves are measured from here.
                    initialX = layoutParams!!.x
                    initialY = layoutParams!!.y
                    touchStartX = event!!.rawX
                    touchStartY = event.rawY
                    moved = false
                    touchStartTime = SystemClock.elapsedRealtime()
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!moved) {
                        // Moves within the first 100 ms after down are ignored, so a quick touch
                        // stays a tap; after that the gesture becomes a drag.
                        if (SystemClock.elapsedRealtime() - touchStartTime < 100L) {
                            return false
                        }
                        moved = true
                    }
                    // New position is the start position plus the finger's travel: initialX 40,
                    // start rawX 100 and current 160 give x 100.
                    layoutParams?.x = initialX + (event!!.rawX - touchStartX).roundToInt()
                    layoutParams?.y = initialY + (event.rawY - touchStartY).roundToInt()
                    windowManager.updateViewLayout(widgetView, layoutParams)
                    // Remember the position and persist it
                    val x = layoutParams!!.x
                    AppPrefs.OverlayPrefs.overlayWidgetX = x
                    AppPrefs.preferences.edit().putInt("OVERLAY_WIDGET_X", x).commit()
                    val y = layoutParams!!.y
                    AppPrefs.OverlayPrefs.overlayWidgetY = y
                    AppPrefs.preferences.edit().putInt("OVERLAY_WIDGET_Y", y).commit()
                    return true
                }
            }
            return false
        }
    }
}
