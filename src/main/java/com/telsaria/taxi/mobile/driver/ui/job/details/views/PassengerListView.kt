/*
 * Shows a job's passengers as a vertical list of inflated rows, followed by one shared divider
 * that can carry an add button. The view holds the callbacks. Each call to the bindPassengers
 * extension rebuilds every row and reads actionButtonListener at that moment to decide row clicks
 * and the action button. Each row gets a type label, a name or numbered placeholder, an optional
 * phone number and an unread-chat marker.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.click.PassengerClickListener
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.PassengerType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import java.util.UUID

class PassengerListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The add button's divider, placed after the rows by bindPassengers (removeAllViews detaches it). */
    internal val dividerView: JobDetailsDividerView = JobDetailsDividerView(context)

    /**
     * Read only while bindPassengers runs, so assigning it later changes no existing row until the
     * next bind.
     */
    var actionButtonListener: ((View, Passenger) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setActionButtonOnClickListener(onClick: (View, Passenger) -> Unit) {
        actionButtonListener = onClick
    }

    /**
     * Null switches the shared divider to its compact layout, without an add button.
     */
    fun setAddButtonOnClickListener(onClick: ((View) -> Unit)?) {
        if (onClick != null) {
            dividerView.setAddButtonOnClickListener(onClick)
        } else {
            dividerView.applyCompactLayout()
        }
    }
}

fun PassengerListView.bindPassengers(
    passengers: List<Passenger>,
    showPhoneNumbers: Boolean,
    alwaysShowActions: Boolean = false,
    unreadCountByPassenger: Map<UUID, Int> = emptyMap()
) {
    // Also detaches the divider, which matters because the same instance is re-added at the end
    // and addView throws for a view that still has a parent.
    removeAllViews()

    val views = passengers.mapIndexed { index, instance ->
        val passengerNumber = index + 1

        View.inflate(context, R.layout.layout__job_passenger, null).also { view ->
            if (actionButtonListener != null && (instance.isPassengerActionsAvailable() || alwaysShowActions) ) {
                view.setOnClickListener(PassengerClickListener(this, instance))
            } else {
                view.setOnClickListener(null)
            }

            val typeTextView = view.findViewById<TextView>(R.id.passengerTypeTextView)
            val typeString = when (instance.type) {
                PassengerType.PARCEL_SENDER -> getFormattedString(resId = R.string.passenger_type_parcel_sender)
                PassengerType.PARCEL_RECEIVER -> getFormattedString(resId = R.string.passenger_type_parcel_receiver)
                PassengerType.JOB_CONTACT -> getFormattedString(resId = R.string.passenger_type_contact)
                PassengerType.PASSENGER -> getFormattedString(resId = R.string.passenger_type_passenger)
                // STOP_CONTACT gets no label, and the null string hides the type text.
                PassengerType.STOP_CONTACT -> null
            }
            typeTextView.apply {
                visibility = typeString?.let { View.VISIBLE } ?: View.GONE
                text = typeString
            }

            view.findViewById<TextView>(R.id.passengerNameTextView).apply {
                // A null or empty name falls back to the numbered placeholder format.
                text = instance.name?.takeIf { it.isNotEmpty() }
                    ?: run { getFormattedString(passengerNumber, resId = R.string.jobDetails_passengerEmptyNameFormat) }
            }

            view.findViewById<TextView>(R.id.phoneNumberTextView).apply {
                if (!instance.phoneNumber.isNullOrEmpty() && showPhoneNumbers) {
                    visibility = View.VISIBLE
                    text = instance.phoneNumber
                } else {
                    visibility = View.GONE
                }
            }

            view.findViewById<ImageView>(R.id.passengerActionButton).apply {
                visibility = if (
                    actionButtonListener != null
                    && (instance.isPassengerActionsAvailable() || alwaysShowActions)
                ) View.VISIBLE
                else View.GONE
            }
            view.findViewById<ImageView>(R.id.chatUnreadCounterImageView).apply {
                // The unread count is looked up by chat id when present, otherwise by passenger
                // id, and a missing key counts as 0, which hides the marker.
                val key = instance.chatId ?: instance.id
                val unreadCount = unreadCountByPassenger[key] ?: 0
                visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    views.forEach {
        addView(
            it, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }
    addView(dividerView)
}
