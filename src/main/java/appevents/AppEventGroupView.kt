package appevents

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import app.common.dpToPx
import com.telsaria.taxi.mobile.driver.databinding.ViewAppEventBinding
import com.telsaria.taxi.mobile.driver.databinding.ViewAppEventItemBinding
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.ui.notifications.SwipeDismissLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * One card of the app-events stack (AppEventsView): a title and message row per notification of
 * its group, a close icon, and a bar that runs down the group's auto-dismiss time. Swiping the
 * card away dismisses it.
 */
class AppEventGroupView(context: Context) : SwipeDismissLayout(context) {

    val binding: ViewAppEventBinding = ViewAppEventBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view__app_event, this, false).also { addView(it) }
    )

    /** The card's corner radius in px; the stack draws a removed card's ghost with it. */
    val radius: Float = 8f.dpToPx()

    /** Gets the notification whose row was tapped. */
    var onEventClick: ((AppNotification) -> Unit)? = null

    /** Only the top card of the stack shows its content. */
    var contentVisible: Boolean = true
        set(value) {
            field = value
            binding.notificationLayout.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    private var timer: ObjectAnimator? = null

    fun setAppEvents(events: List<AppNotification>) {
        val list = binding.appEventsListLayout
        list.removeAllViews()
        events.forEachIndexed { index, event ->
            val row = ViewAppEventItemBinding.inflate(LayoutInflater.from(context))
            row.titleTextView.text = event.title
            row.messageTextView.text = event.message
            // The delimiter separates a row from the one above it.
            row.delimiter.visibility = if (index == 0) View.GONE else View.VISIBLE
            row.root.setOnClickListener { onEventClick?.invoke(event) }
            list.addView(row.root)
        }
    }

    /**
     * Shows the [remaining] part of [duration] on the bar and runs it down to zero; a group
     * without auto-dismiss hides the bar.
     */
    fun startTimer(autoDismiss: Boolean, duration: Long, remaining: Long) {
        timer?.cancel()
        val bar = binding.eventProgress
        bar.visibility = if (autoDismiss) View.VISIBLE else View.GONE
        if (!autoDismiss || duration <= 0L) return
        bar.max = duration.toInt()
        bar.progress = remaining.toInt()
        timer = ObjectAnimator.ofInt(bar, "progress", remaining.toInt(), 0).apply {
            this.duration = remaining
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setOnCloseClickListener(listener: View.OnClickListener?) =
        binding.closeIconImageView.setOnClickListener(listener)
}
