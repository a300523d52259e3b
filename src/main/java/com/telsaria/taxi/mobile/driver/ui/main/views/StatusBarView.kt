/*
 * Shows the parts of the status strip through separate setters. The host pushes the status, call
 * sign, battery state and GPS or connection state, and calls refreshTime whenever the clock should
 * move, because nothing here updates it on its own. The status text's colours come from
 * StatusTextView.StatusColorMapper and fall back to the layout's own background and text colours,
 * which are captured once after inflation. Warning icons live in notificationLayout, one per
 * IndicatorType, and are found again by their tag.
 */
package com.telsaria.taxi.mobile.driver.ui.main.views

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.TimeSync
import app.statusbar.IndicatorType
import com.telsaria.taxi.mobile.driver.databinding.ViewStatusBarBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The strip over the main screen: the driver's or job's status, an info text (the call sign), the
 * time, the battery level and icons for conditions that need attention.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewStatusBarBinding

    init {
        inflate(context, R.layout.view__status_bar, this)
        binding = ViewStatusBarBinding.bind(this)
        refreshTime()
    }

    /**
     * These initializers run after the init block above because Kotlin runs them in textual order;
     * placed above it, they would read binding before it is assigned.
     */
    private val defaultStatusBackground = binding.driverStatusTextView.background?.constantState
    private val defaultStatusTextColors = binding.driverStatusTextView.textColors

    fun setInfoText(text: String?) {
        binding.callSignTextView.text = text
    }

    fun setStatus(status: IdEnum<String>, isDelivery: Boolean) {
        val textView = binding.driverStatusTextView
        textView.text = if (status is JobStatus) status.toString(isDelivery) else status.toString()
        val background = StatusTextView.StatusColorMapper.getBackgroundColor(status)
        if (background != StatusTextView.DEFAULT_COLOR) {
            textView.setBackgroundColor(ContextCompat.getColor(context, background))
        } else {
            // A fresh drawable built from the saved constant state restores the layout's
            // background, since setBackgroundColor replaced or recoloured the one the view had.
            textView.background = defaultStatusBackground?.newDrawable(resources)
        }
        val textColor = StatusTextView.StatusColorMapper.getTextColor(status)
        if (textColor != StatusTextView.DEFAULT_COLOR) {
            textView.setTextColor(ContextCompat.getColor(context, textColor))
        } else {
            textView.setTextColor(defaultStatusTextColors)
        }
    }

    fun refreshTime() {
        // DateFormat.getTimeFormat follows the device's 12- or 24-hour setting.
        binding.timeTextView.text = DateFormat.getTimeFormat(context).format(TimeSync.now)
    }

    fun updateBattery(level: Int, isCharging: Boolean) {
        // For example, level 57 while charging shows "57% +"; the level is shown as given, without
        // clamping.
        binding.batteryLevelView.text = if (isCharging) "$level% +" else "$level%"
    }

    /**
     * The icon marks a missing service, so availability is inverted: false shows GPS_OFF and true
     * removes it.
     */
    fun setGpsAvailable(available: Boolean) = setIndicator(IndicatorType.GPS_OFF, !available)

    fun setConnectionAvailable(available: Boolean) = setIndicator(IndicatorType.NO_CONNECTION, !available)

    private fun setIndicator(type: IndicatorType, shown: Boolean) {
        if (shown) showIndicator(type) else removeIndicator(type)
    }

    /**
     * Each type shows at most once.
     */
    fun showIndicator(type: IndicatorType) {
        val layout: LinearLayout = binding.notificationLayout
        // The tag is the enum value itself, so a second call for the same type finds the existing
        // icon and adds nothing; new icons go to the end, in the order they were shown.
        if (layout.findViewWithTag<View>(type) != null) return
        val icon = AppCompatImageView(context).apply {
            tag = type
            setImageResource(type.iconRes)
        }
        layout.addView(icon)
    }

    fun removeIndicator(type: IndicatorType) {
        val layout: LinearLayout = binding.notificationLayout
        layout.findViewWithTag<View>(type)?.let(layout::removeView)
    }
}
