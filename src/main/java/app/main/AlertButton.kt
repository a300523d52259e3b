/*
 * Builds a round alert icon, aligned to the start or end edge and tinted by whether the state is
 * OFF. Tapping the icon opens or closes a notification panel beside it. createNotificationView
 * inflates the panel, it is inserted beneath the icon, and ButtonRevealRunnable reveals it.
 * hideNotification collapses the panel by animating its width and height to zero, and
 * NotificationHideListener then removes it. NotificationShowListener and the hide path keep
 * showNotification matching whether a panel is attached, and updateNotification reads that flag.
 * Only OFF and any other GpsState are told apart, and alert types other than 0 and 1 get empty
 * title, message and button text.
 */
package app.main

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.common.dpToPxRounded
import app.common.startActionIfAvailable
import app.location.GpsState
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

// Alert type: 0 - GPS, 1 - server connection
@SuppressLint("ViewConstructor")
open class AlertButton(
        context: Context,
        index: Int,
        private val alertType: Int,
        private var state: GpsState,
        sizeDp: Int,
        marginTop: Int,
        private val startAligned: Boolean) : RelativeLayout(context) {

    /**
     * Assigned once in init from the inflated layout. ButtonDismissListener and ButtonHideListener
     * detach this view from the AlertButton.
     */
    lateinit var button: AppCompatImageView

    /**
     * Set by NotificationShowListener and cleared when a hide completes. updateNotification does
     * nothing while it is false.
     */
    var showNotification = false

    /**
     * Generated per instance and given to the inflated panel. Looking up this id is how the click
     * handler and hideNotification find out whether a panel is attached.
     */
    val notificationLayoutId = View.generateViewId()

    /**
     * NotificationShowListener calls onCollapsed on it when a reveal starts. Hiding calls
     * onExpanded when the animation starts, or at once when hiding without animation.
     */
    var onNotificationListener: ButtonBarView.ButtonBarListener? = null

    init {
        // The caller's index becomes this view's id.
        id = index
        View.inflate(context, R.layout.view__alert_button_layout, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = marginTop
        }

        button = findViewById<AppCompatImageView>(R.id.alertButtonLayout_buttonImageView).apply {

            // Square icon with sizeDp converted by dpToPxRounded for both sides. It is pinned to
            // the start or end edge per startAligned, with the shared fragment margin on top,
            // bottom and that side.
            layoutParams = LayoutParams(dpToPxRounded(sizeDp), dpToPxRounded(sizeDp)).apply {
                val margin = resources.getDimensionPixelSize(R.dimen.main_fragment_margin)
                topMargin = margin
                bottomMargin = margin

                if (startAligned) {
                    marginStart = margin
                    addRule(ALIGN_PARENT_START)

                } else {
                    marginEnd = margin
                    addRule(ALIGN_PARENT_END)
                }
            }

            // The tint comes from the state given at construction; updateState changes it later.
            backgroundTintList = ColorStateList.valueOf(context.getColor(getColorForState(state)))

            setImageResource(getIconForType(alertType))

            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    LogMasker.log("Notification button image click", null)

                    // A panel exists only if a view with notificationLayoutId is attached, so this
                    // lookup decides between opening and closing.
                    val layout = this@AlertButton.findViewById<View>(notificationLayoutId)
                    if (layout == null) {
                        button.elevation = 0f

                        val notificationLayout = createNotificationView()
                        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        val margin = resources.getDimensionPixelSize(R.dimen.main_fragment_margin)
                        if (startAligned) {
                            params.marginStart = margin
                        } else {
                            params.marginEnd = margin
                        }
                        params.topMargin = margin
                        params.addRule(if (startAligned) ALIGN_PARENT_START else ALIGN_PARENT_END)
                        // Index 0 makes the panel the first child, so with default drawing order
                        // it is drawn beneath the icon. Its side and top margins match the icon's.
                        this@AlertButton.addView(notificationLayout, 0, params)
                        // The reveal is posted, so it runs on a later pass of the main thread
                        // queue, after the panel has been added.
                        notificationLayout.post(ButtonRevealRunnable(this@AlertButton, notificationLayout))

                    } else {
                        hideNotification()
                    }
                }
            })
        }
    }

    /**
     * Open for subclasses. It inflates without a parent, so the caller supplies the layout params.
     * Colors, background, title and message all follow the current state and alertType, and
     * tapping anywhere on the panel hides it.
     */
    open fun createNotificationView(): View {
        val layout = View.inflate(context, if (startAligned) R.layout.layout__alert_button_notification_start
        else R.layout.layout__alert_button_notification_end, null).apply {
            id = notificationLayoutId

            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    LogMasker.log("Notification layout click: closing", null)
                    hideNotification()
                }
            })
        }

        val bgImageView = layout.findViewById<ImageView>(R.id.gpsNotificationLayout_bgImageView)
        bgImageView.imageTintList = ColorStateList.valueOf(bgImageView.context.getColor(getColorForState(state)))
        val bgLayout = layout.findViewById<LinearLayout>(R.id.gpsNotificationLayout_bgLayout)
        // Picks one of four backgrounds, by side times OFF versus any other state. For example,
        // end-aligned with a non-OFF state picks the unavailable end shape.
        bgLayout.setBackgroundResource(if (startAligned) if (state == GpsState.OFF) R.drawable.shape__alert_button_notification_off_start_bg
        else R.drawable.shape__alert_button_notification_unavailable_start_bg
        else (if (state == GpsState.OFF) R.drawable.shape__alert_button_notification_off_end_bg else R.drawable.shape__alert_button_notification_unavailable_end_bg))

        layout.findViewById<TextView>(R.id.gpsNotificationLayout_titleTextView).text = getTitle(alertType, state)
        layout.findViewById<TextView>(R.id.gpsNotificationLayout_messageTextView).text = getMessage(alertType, state)

        // Only the OFF state offers a settings shortcut. Otherwise the button is GONE, so it takes
        // no space.
        if (state == GpsState.OFF) {
            val button = layout.findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
            button.visibility = View.VISIBLE
            button.text = if (alertType == 0 || alertType == 1)
                context.getString(R.string.mainFragment_openSettings)
            else ""

            button.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    LogMasker.log("Notification layout: open settings button click - $alertType")

                    // Type 0 opens location source settings and type 1 opens wireless settings.
                    // Any other type returns from the click without starting anything.
                    val action = when (alertType) {
                        0 -> Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        1 -> Settings.ACTION_WIRELESS_SETTINGS
                        else -> return
                    }
                    startActionIfAvailable(action)
                }
            })
        } else {
            val button = layout.findViewById<AppCompatButton>(R.id.gpsNotificationLayout_button)
            button.visibility = View.GONE
        }

        return layout
    }

    /**
     * Types other than 0 and 1 yield resource 0.
     */
    open fun getIconForType(type: Int): Int = when (type) {
        0 -> R.drawable.ic_main_gps
        1 -> R.drawable.ic_main_connection_problem
        else -> 0
    }

    /**
     * Every state except OFF shares the unavailable color.
     */
    open fun getColorForState(state: GpsState) = if (state == GpsState.OFF) R.color.map_system_alert_button_off_color
    else R.color.map_system_alert_button_unavailable_color

    /**
     * Types other than 0 and 1 give an empty string. Within a type, OFF picks the off text and any
     * other state picks the unavailable text.
     */
    open fun getMessage(type: Int, state: GpsState): String = when (type) {
        0 -> if (state == GpsState.OFF) context.getString(R.string.mainFragment_gpsOffMessage) else context.getString(R.string.mainFragment_gpsUnavailableMessage)
        1 -> if (state == GpsState.OFF) context.getString(R.string.mainFragment_networkOffMessage) else context.getString(R.string.mainFragment_serverUnavailableMessage)
        else -> ""
    }

    /**
     * Makes the same choice as getMessage, using the title strings.
     */
    open fun getTitle(type: Int, state: GpsState): String = when (type) {
        0 -> if (state == GpsState.OFF) context.getString(R.string.mainFragment_gpsOffTitle) else context.getString(R.string.mainFragment_gpsUnavailableTitle)
        1 -> if (state == GpsState.OFF) context.getString(R.string.mainFragment_networkOffTitle) else context.getString(R.string.mainFragment_serverUnavailableTitle)
        else -> ""
    }

    /**
     * Needs an attached panel, because the lookup result is used without a null check;
     * updateNotification checks showNotification first. When animated, the content is hidden at
     * once, width collapses in 150 ms and height in 450 ms, and the fade runs from 150 to 300 ms;
     * NotificationHideListener finishes the removal. Without animation everything runs
     * synchronously, and onExpanded is called before onFinished.
     */
    fun hideNotification(animated: Boolean = true, onFinished: () -> Unit = {}) {
        val layout = findViewById<LinearLayout>(notificationLayoutId)
        if (animated) {
            val contentLayout = findViewById<View>(R.id.gpsNotificationLayout_contentLayout)
            contentLayout.visibility = View.INVISIBLE
            val animationSet = AnimatorSet()
            val sizeAnimation = ValueAnimator.ofInt(layout.width, 0).apply {
                duration = 150
                addUpdateListener(ViewWidthUpdater(layout))
            }
            val shadeAnimation = ValueAnimator.ofInt(layout.height, 0).apply {
                duration = 450
                addUpdateListener(ViewHeightUpdater(layout))
            }
            val elevationAnimation = fadeAnimator()
            animationSet.playTogether(sizeAnimation, shadeAnimation, elevationAnimation)
            animationSet.addListener(NotificationHideListener(this, layout, onFinished))
            animationSet.start()
        } else {
            fadeAnimator(0).start()
            removeView(layout)
            showNotification = false
            onNotificationListener?.onExpanded()
            onFinished()
        }
    }

    /**
     * Animates 0 to 8 over 150 ms through ElevationUpdater on this view. The default 150 ms delay
     * equals the width collapse time in hideNotification.
     */
    fun fadeAnimator(delay: Long = 150) = ValueAnimator.ofFloat(0f, 8f).apply {
        duration = 150
        startDelay = delay
        addUpdateListener(ElevationUpdater(this@AlertButton))
    }

    /**
     * All arguments are in dp, and each range is converted to pixels. Both animators run together,
     * and the set's 150 ms duration applies to both.
     */
    fun animateSizeAndPadding(sizeFrom: Int, sizeTo: Int, paddingFrom: Int, paddingTo: Int) {
        val animationSet = AnimatorSet()
        val sizeLoop = ValueAnimator.ofFloat(dpToPxRounded(sizeFrom).toFloat(), dpToPxRounded(sizeTo).toFloat()).apply {
            addUpdateListener(ViewSizeUpdater(this@AlertButton))
        }
        val paddingAnimation = ValueAnimator.ofFloat(dpToPxRounded(paddingFrom).toFloat(), dpToPxRounded(paddingTo).toFloat()).apply {
            addUpdateListener(PaddingUpdater(this@AlertButton))
        }
        animationSet.run {
            playTogether(sizeLoop, paddingAnimation)
            startDelay = 0
            duration = 150
            start()
        }
    }

    /**
     * Stores the state for the next createNotificationView and retints the icon; an attached panel
     * keeps its old colors and text until it is reopened. The tint is chosen inline with the same
     * rule as getColorForState, so overriding that method does not change it.
     */
    open fun updateState(newState: GpsState) {
        state = newState

        button.backgroundTintList = ColorStateList.valueOf(context.getColor(if (newState == GpsState.OFF) R.color.map_system_alert_button_off_color
        else R.color.map_system_alert_button_unavailable_color))
    }

    companion object {
        /**
         * The form Java callers use for animateSizeAndPadding.
         */
        @JvmStatic
        fun applySize(button: AlertButton, sizeFrom: Int, sizeTo: Int, paddingFrom: Int, paddingTo: Int) =
            button.animateSizeAndPadding(sizeFrom, sizeTo, paddingFrom, paddingTo)

        /**
         * Closes the button's notification if it is open. Bit 1 of mask keeps the animation (2
         * closes it at once); a null onFinished runs nothing afterwards.
         */
        @JvmStatic
        fun updateNotification(button: AlertButton, onFinished: (() -> Unit)?, mask: Int) {
            // Does nothing unless a panel is shown. Only the lowest mask bit is tested, so a mask
            // of 3 animates just as 1 does.
            if (button.showNotification) button.hideNotification(mask and 1 != 0, onFinished ?: {})
        }
    }
}
