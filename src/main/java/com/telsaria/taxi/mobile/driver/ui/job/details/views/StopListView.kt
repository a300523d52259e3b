/*
 * Builds a job's stop list in code inside a ConstraintLayout. Each stop has a label on the left
 * and a StopDetailsView on the right, an optional type icon under the label, a progress connector
 * from the previous stop's anchor down to its label, and a 1dp divider below it. populateStops
 * clears everything and rebuilds it, cloning and applying a ConstraintSet after views are added. A
 * reused bottom divider is placed below a barrier over the last stop and its anchor. The action
 * listener must be set before populateStops.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import app.common.dpToPx
import app.common.getColorCompat
import app.ui.click.ProgressConnectorView
import app.ui.click.StopDetailsView
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.AddressType
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.roundToInt

class StopListView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Icon tints: the current stop's icon uses the first color and every other stop's icon uses
     * the second.
     */
    private val currentLabelBackground = getColorCompat(R.color.stop_label_current_bg)
    private val futureLabelBackground = getColorCompat(R.color.stop_label_future_bg)

    /**
     * Read only while populateStops binds the stop views, so changing it has no effect until the
     * next populateStops.
     */
    private var actionButtonOnClickListener: ((View, Stop, Stop.OrderType) -> Unit)? = null

    /**
     * One instance is kept across rebuilds. removeAllViews detaches it and populateStops adds it
     * back at the end, so its id and whatever setAddButtonOnClickListener configured stay in
     * place.
     */
    private val dividerView = JobDetailsDividerView(context)
        .apply {
            id = View.generateViewId()
        }

    /**
     * Pixel sizes: icons are 24dp square, the outer margin is 16dp, and 8dp is the gap between
     * label and stop view and around the connectors.
     */
    private val stopIconSize = 24f.dpToPx().roundToInt()
    private val horizontalMargin = 16f.dpToPx().roundToInt()
    private val smallMargin = (16f / 2).dpToPx().roundToInt()

    /**
     * Most parameters go straight into StopDetailsView.bind. status only sets the connector fill,
     * and stopAction marks which stop is current. Waiting time is 0 when there is no booking.
     */
    fun populateStops(
        stops: List<Stop>,
        status: JobStatus? = null,
        stopAction: Stop? = null,
        isInteractive: Boolean = false,
        isActionsButtonsInteractive: Boolean = false,
        currentBooking: Booking? = null,
        badgeValue: Int? = null,
        requestSource: Double? = null,
    ) {
        // Removes the previous views, including dividerView, so the whole layout is rebuilt from
        // scratch.
        removeAllViews()

        // These track state across iterations: the last stop view, the view the next connector or
        // the bottom divider hangs from (a label or an icon), and the divider under the previous
        // stop.
        var lastAttachedStopAction: StopDetailsView? = null
        var lastAttachedIcon: View? = null
        var currentDivider: View? = null

        // The order of checks matters: a stop equal to stopAction is CURRENT even if it is
        // completed; otherwise completed stops are PASSED and all others are FUTURE.
        stops.forEachIndexed { i, stop ->
            val stopType = when {
                (stop == stopAction) -> Stop.OrderType.CURRENT
                stop.isCompleted()   -> Stop.OrderType.PASSED
                else                 -> Stop.OrderType.FUTURE
            }

            val stopView = StopDetailsView(context).apply {
                id = View.generateViewId()
                // The tag holds the stop id, so a stop's view can be found by tag.
                tag = stop.id

                bind(
                    stop = stop,
                    waitingTime = currentBooking?.calculateStopWaitingTime(stop) ?: 0,
                    stopOrderType = stopType,
                    showFullAddress = isInteractive,
                    showAction = stop.isStopActionsAvailable(currentBooking),
                    showPhoneNumber = isActionsButtonsInteractive,
                    eta = badgeValue,
                    distance = requestSource,
                    onClick = actionButtonOnClickListener,
                )
            }
            lastAttachedStopAction = stopView
            addView(stopView)

            val stopLabelView = StopLabelView(context).apply {
                id = View.generateViewId()
                bind(stop.order, stop.type, stopType)
            }

            addView(stopLabelView)

            // Cloning after addView makes the set include the new views. applyTo writes the merged
            // constraints back, so connections from earlier iterations are kept.
            ConstraintSet().run {
                clone(this@StopListView)

                val stopViewId = stopView.id
                val stopLabelViewId = stopLabelView.id

                connect(stopLabelViewId, START, PARENT_ID, START, horizontalMargin)
                connect(stopLabelViewId, END, stopViewId, START, smallMargin)

                connect(stopViewId, START, stopLabelViewId, END, smallMargin)
                connect(stopViewId, END, PARENT_ID, END)

                // The first stop is pinned to the parent's top. Each later stop hangs under the
                // divider made for the stop before it, which always exists because only the last
                // stop gets no divider. The label sits 16dp lower than the stop view.
                when {
                    i == 0 -> {
                        connect(stopViewId, TOP, PARENT_ID, TOP)
                        connect(stopLabelViewId, TOP, PARENT_ID, TOP, horizontalMargin)
                    }
                    currentDivider != null -> {
                        connect(stopViewId, TOP, currentDivider!!.id, BOTTOM)
                        connect(stopLabelViewId, TOP, currentDivider!!.id, BOTTOM, horizontalMargin)
                    }
                }

                applyTo(this@StopListView)
            }

            if (i == 0) {
                // no need to render connector view
            } else {
                val progressConnectorView = ProgressConnectorView(context)
                    .apply {
                        id = View.generateViewId()
                        // Layout params of 0x0 mean match-constraints, so the connector stretches
                        // from the previous anchor's bottom to this label's top, and its width
                        // spans the previous anchor's start to end.
                        layoutParams = LayoutParams(0, 0)

                        // Sets the fill of the segment leading into this stop. A passed stop gets
                        // 1. The current stop gets 1 when the status is stop-and-wait or at
                        // drop-off, 0.4 for any other status, and 0 when there is no status. A
                        // future stop gets 0.
                        progressValue = when {
                            stopType == Stop.OrderType.PASSED -> 1f
                            stopType == Stop.OrderType.CURRENT -> status?.let {
                                when {
                                    status.isStopAndWait || status.isAtDropOff -> 1f
                                    else                                       -> 0.4f
                                }
                            } ?: 0f
                            else                                          -> 0f
                        }
                    }
                addView(progressConnectorView)

                lastAttachedIcon?.also { icon ->
                    ConstraintSet().run {
                        clone(this@StopListView)

                        val connectorViewId = progressConnectorView.id
                        val iconId = icon.id
                        val stopLabelViewId = stopLabelView.id

                        connect(connectorViewId, TOP, iconId, BOTTOM, smallMargin)
                        connect(connectorViewId, START, iconId, START)
                        connect(connectorViewId, END, iconId, END)

                        connect(connectorViewId, BOTTOM, stopLabelViewId, TOP, smallMargin)

                        applyTo(this@StopListView)
                    }
                }
            }

            // This view becomes the anchor for the next stop's connector and, after the loop, for
            // the bottom barrier.
            lastAttachedIcon = when {
                stop.address.type.isRegularAddress   -> {
                    // regular address does not have any icon and
                    // we will anchor our next Views (connector or divider)
                    // to StopLabelView
                    stopLabelView
                }
                else                                 -> {
                    AppCompatImageView(context, null)
                        .apply {
                            id = View.generateViewId()
                            layoutParams = LayoutParams(stopIconSize, stopIconSize)
                            setImageResource(
                                when (stop.address.type) {
                                    AddressType.SHIP        -> {
                                        R.drawable.ic_stop_ferry
                                    }
                                    AddressType.AIRPORT     -> {
                                        R.drawable.ic_stop_airport
                                    }
                                    AddressType.TRAIN       -> {
                                        R.drawable.ic_stop_train
                                    }
                                    else -> 0
                                }
                            )
                            imageTintList = ColorStateList.valueOf(
                                when (stopType) {
                                    Stop.OrderType.CURRENT -> currentLabelBackground
                                    else -> futureLabelBackground
                                }
                            )
                            addView(this)

                            ConstraintSet().run {
                                clone(this@StopListView)

                                val iconViewId = this@apply.id
                                val stopLabelViewId = stopLabelView.id

                                // The icon sits 8dp under its label and is centred on it, because
                                // its start and end both match the label's.
                                connect(iconViewId, TOP, stopLabelViewId, BOTTOM, smallMargin)
                                connect(iconViewId, START, stopLabelViewId, START)
                                connect(iconViewId, END, stopLabelViewId, END)

                                applyTo(this@StopListView)
                            }
                        }
                }
            }

            if (i == stops.lastIndex) {
                // no need to render divider for last element
            } else {
                // The divider is 1dp tall and runs from the stop view's start to the parent's end,
                // 16dp below the stop view. The next stop attaches under it.
                val dividerPlaceholder = View(context)
                    .apply {
                        id = View.generateViewId()
                        setBackgroundColor(context.getColor(R.color.job_details_divider))
                    }

                val height = 1f.dpToPx().roundToInt()
                addView(dividerPlaceholder, LayoutParams(0, height))

                ConstraintSet().run {
                    clone(this@StopListView)

                    val dividerPlaceholderId = dividerPlaceholder.id
                    val stopViewId = stopView.id

                    connect(dividerPlaceholderId, TOP, stopViewId, BOTTOM, horizontalMargin)
                    connect(dividerPlaceholderId, START, stopViewId, START)
                    connect(dividerPlaceholderId, END, PARENT_ID, END)

                    applyTo(this@StopListView)
                }

                currentDivider = dividerPlaceholder
            }
        }

        // Added back on every rebuild; its id was generated once, so the id stays the same each
        // time.
        addView(dividerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Anchor the last stop and its icon to the bottom divider
        ConstraintSet().run {
            clone(this@StopListView)

            val dividerViewId = dividerView.id

            lastAttachedStopAction?.also { lastAttachedStop ->
                val lastAttachedStopId = lastAttachedStop.id

                connect(lastAttachedStopId, BOTTOM, dividerViewId, TOP)
                // Bias 0 keeps the view at the top of the space between its top and bottom
                // constraints instead of centring it there.
                getParameters(lastAttachedStopId).layout.verticalBias = 0f
            }

            lastAttachedIcon?.also { icon ->
                val lastStopId = icon.id

                connect(lastStopId, BOTTOM, dividerViewId, TOP)
                getParameters(lastStopId).layout.verticalBias = 0f
            }

            applyTo(this@StopListView)
        }

        // Barrier
        val barrier = Barrier(context).apply {
            id = View.generateViewId()
            type = Barrier.BOTTOM
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // References the last stop view and its anchor, so the divider clears whichever of
            // them is lower. With no stops, the barrier references nothing.
            setReferencedIds(
                when {
                    lastAttachedStopAction == null  -> {
                        intArrayOf()
                    }
                    lastAttachedIcon == null        -> {
                        intArrayOf(
                            lastAttachedStopAction.id
                        )
                    }
                    else                            -> {
                        intArrayOf(
                            lastAttachedStopAction.id,
                            lastAttachedIcon.id
                        )
                    }
                }
            )
        }
        addView(barrier)

        ConstraintSet().run {
            val dividerViewId = dividerView.id
            val barrierId = barrier.id

            clone(this@StopListView)

            // The divider's top follows the barrier. Together with the bottom links to the divider
            // made above, this closes the vertical chain.
            connect(dividerViewId, TOP, barrierId, BOTTOM)

            applyTo(this@StopListView)
        }
    }

    /**
     * Only stores the listener; it takes effect on the next populateStops.
     */
    fun setActionButtonOnClickListener(actionButtonOnClickListener: (View, Stop, Stop.OrderType) -> Unit) {
        this.actionButtonOnClickListener = actionButtonOnClickListener
    }

    /**
     * Applied to the reused bottom divider, so the setting lasts across rebuilds. A null value
     * calls applyCompactLayout instead of passing a listener on.
     */
    fun setAddButtonOnClickListener(addButtonOnClickListener: ((View) -> Unit)?) {
        dividerView.apply {
            if (addButtonOnClickListener != null) {
                setAddButtonOnClickListener(addButtonOnClickListener)
            } else {
                applyCompactLayout()
            }
        }
    }
}
