/*
 * Shows one stop of a job as a clickable row: its address, trip details for transport addresses,
 * waiting time, meeting notes and contact data. Each bind call reads the Stop and the caller's
 * flags, decides the text and visibility of every field, and installs a click listener that
 * reports the stop and its order type. Fields are formatted from string resources and hidden when
 * their value ends up null or blank, and the field groups of a passed stop are dimmed.
 */
package app.ui.click

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.TextFormatUtils
import app.common.getColorCompat
import app.common.getFormattedString
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.LayoutJobStopDetailsBinding
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.AddressType
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class StopDetailsView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Passing this view as the parent puts the inflated layout's views straight into this
     * ConstraintLayout.
     */
    private val binding = LayoutJobStopDetailsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Alpha given to each view of a shown field group when the stop is PASSED.
     */
    private val passedAlpha = 0.6f

    init {
        setBackgroundResource(R.drawable.selector__clickable_layout_rect)
    }

    /**
     * Hides all seven trip info fields; bind calls it first, then sets each of these fields
     * visible again only when its own value is present.
     */
    private fun setTripInfoGroupVisibility(isVisible: Boolean) {
        binding.tripNumberTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.meetingPointTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.fromTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.airlineTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.delayTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.etaTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.distanceTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun bind(
        stop: Stop,
        waitingTime: Int,
        stopOrderType: Stop.OrderType,
        showFullAddress: Boolean,
        showAction: Boolean,
        showPhoneNumber: Boolean,
        eta: Int?,
        distance: Double?,
        onClick: ((View, Stop, Stop.OrderType) -> Unit)?,
    ) = with(binding) {
        // MATCH_CONSTRAINT is a zero width, so the parent's constraints decide how wide the row
        // is.
        setLayoutParams(LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT))
        stopActionButton.visibility = if (showAction) View.VISIBLE else View.GONE
        // A new listener is made on each bind so it carries the stop and order type of that bind;
        // with a null onClick a click does nothing.
        setOnClickListener(StopClickListener(onClick, stop, stopOrderType))
        addressTextView.text = stop.address.format(showFullAddress)
        // Only the current stop gets the larger, bold and colour-changed address text.
        if (stopOrderType == Stop.OrderType.CURRENT) {
            with(addressTextView) {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.view_textSize_18)
                )
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(
                    getColorCompat(
                        R.color.job_details_stop_next_address_text_color
                    )
                )
            }
        }

        setTripInfoGroupVisibility(false)

        // A blank or missing number gives null, as does any address type other than AIRPORT, TRAIN
        // and SHIP, so the field stays hidden.
        val flightNumber = stop.address.arrivalInfo?.number
            ?.takeIf { it.isNotBlank() }
            ?.let {
                when (stop.address.type) {
                    AddressType.AIRPORT -> getFormattedString(
                        arrayOf<Any?>(it),
                        R.string.jobDetails_flightNumber
                    )

                    AddressType.TRAIN -> getFormattedString(
                        arrayOf<Any?>(it),
                        R.string.jobDetails_trainNumber
                    )

                    AddressType.SHIP -> getFormattedString(
                        arrayOf<Any?>(it),
                        R.string.jobDetails_shipDetails
                    )

                    else -> null
                }
            }
        if (!flightNumber.isNullOrBlank()) {
            tripNumberTextView.visibility = View.VISIBLE
            tripNumberTextView.text = flightNumber
        } else {
            tripNumberTextView.visibility = View.GONE
        }

        // Only AIRPORT and TRAIN addresses have a meeting point template; SHIP and all others hide
        // it.
        val meetingPoint = stop.address.arrivalInfo?.name?.takeIf { it.isNotBlank() }
            ?.let {
                when (stop.address.type) {
                    AddressType.AIRPORT -> getFormattedString(
                        arrayOf<Any?>(it),
                        R.string.jobDetails_flightMeetingPoint
                    )

                    AddressType.TRAIN -> getFormattedString(
                        arrayOf<Any?>(it),
                        R.string.jobDetails_trainMeetingPoint
                    )

                    else -> null
                }
            }
        if (!meetingPoint.isNullOrBlank()) {
            meetingPointTextView.visibility = View.VISIBLE
            meetingPointTextView.text = meetingPoint
        } else {
            meetingPointTextView.visibility = View.GONE
        }

        val tripFrom = stop.address.arrivalInfo?.from?.takeIf { it.isNotBlank() }
            ?.let {
                // PICK_UP stops show where the trip comes from; every other stop type uses the
                // destination template with the same value.
                when (stop.type) {
                    StopType.PICK_UP -> getFormattedString(
                        arrayOf<Any?>(it),
                        R.string.jobDetails_tripFrom
                    )

                    else -> getFormattedString(arrayOf<Any?>(it), R.string.jobDetails_tripDestination)
                }
            }
        if (!tripFrom.isNullOrBlank()) {
            fromTextView.visibility = View.VISIBLE
            fromTextView.text = tripFrom
        } else {
            fromTextView.visibility = View.GONE
        }

        // Unlike the fields above, the airline does not depend on the address type.
        val tripAirline = stop.address.arrivalInfo?.airline?.takeIf { it.isNotBlank() }
            ?.let { getFormattedString(arrayOf<Any?>(it), R.string.jobDetails_tripAirline) }
        if (!tripAirline.isNullOrBlank()) {
            airlineTextView.visibility = View.VISIBLE
            airlineTextView.text = tripAirline
        } else {
            airlineTextView.visibility = View.GONE
        }

        // pickupDelay is formatted without a blank check, so the delay line shows whenever
        // arrivalInfo exists and the formatted text is not blank.
        val tripDelay = stop.address.arrivalInfo?.let {
            getFormattedString(arrayOf<Any?>(it.pickupDelay), R.string.jobDetails_tripDelay)
        }
        if (!tripDelay.isNullOrBlank()) {
            delayTextView.visibility = View.VISIBLE
            delayTextView.text = tripDelay
        } else {
            delayTextView.visibility = View.GONE
        }

        // ETA appears only on the first stop when it is a pickup at a transport address, and only
        // if the caller passed a non-null eta.
        val tripETA = if (stop.isPickup() && stop.isFirstStop() && stop.address.type.isTransportAddress) {
            eta?.let { getFormattedString(arrayOf<Any?>(eta), R.string.jobDetails_tripETA) }
        } else {
            null
        }
        if (!tripETA.isNullOrBlank()) {
            etaTextView.visibility = View.VISIBLE
            etaTextView.text = tripETA
        } else {
            etaTextView.visibility = View.GONE
        }

        // Same condition as the ETA; the distance is first turned into text by TextFormatUtils
        // before it goes into the template.
        val tripDistance = if (stop.isPickup() && stop.isFirstStop() && stop.address.type.isTransportAddress) {
            distance?.let { getFormattedString(arrayOf<Any?>(TextFormatUtils.formatDistance(it)), R.string.jobDetails_tripDistance) }
        } else {
            null
        }
        if (!tripDistance.isNullOrBlank()) {
            distanceTextView.visibility = View.VISIBLE
            distanceTextView.text = tripDistance
        } else {
            distanceTextView.visibility = View.GONE
        }

        val meetingNotes = stop.meetingAddressNotes
        if (!meetingNotes.isNullOrBlank()) {
            meetingNotesGroup.visibility = View.VISIBLE
            meetingNotesTextView.text = meetingNotes
            // Each view the group references is dimmed on its own, as in the groups below.
            if (stopOrderType == Stop.OrderType.PASSED) {
                meetingNotesGroup.referencedIds.forEach {
                    root.findViewById<View>(it).alpha = passedAlpha
                }
            }
        } else {
            meetingNotesGroup.visibility = View.GONE
        }

        // Zero waiting time or a CURRENT stop hides the group; otherwise, for example, 125 passes
        // 2 and 5 to the common_time template.
        if (waitingTime != 0 && stopOrderType != Stop.OrderType.CURRENT) {
            waitingTimeGroup.visibility = View.VISIBLE
            waitingTimeTextView.text = resources.getString(
                R.string.common_time,
                waitingTime / 60,
                waitingTime % 60
            )
            if (stopOrderType == Stop.OrderType.PASSED) {
                waitingTimeGroup.referencedIds.forEach {
                    root.findViewById<View>(it).alpha = passedAlpha
                }
            }
            waitingTimeGroup.visibility = View.VISIBLE
        } else {
            waitingTimeGroup.visibility = View.GONE
        }

        val contactName = stop.contact?.name
        if (!contactName.isNullOrBlank()) {
            contactNameGroup.visibility = View.VISIBLE
            contactNameTextView.text = contactName
            if (stopOrderType == Stop.OrderType.PASSED) {
                contactNameGroup.referencedIds.forEach {
                    root.findViewById<View>(it).alpha = passedAlpha
                }
            }
        } else {
            contactNameGroup.visibility = View.GONE
        }

        val phoneNumber = stop.contact?.phoneNumber
        // The phone shows only when it is non-blank and the caller allows it; either check failing
        // hides the group.
        if (!phoneNumber.isNullOrBlank() && showPhoneNumber) {
            contactPhoneGroup.visibility = View.VISIBLE
            contactPhoneTextView.text = phoneNumber
            if (stopOrderType == Stop.OrderType.PASSED) {
                contactPhoneGroup.referencedIds.forEach {
                    root.findViewById<View>(it).alpha = passedAlpha
                }
            }
        } else {
            contactPhoneGroup.visibility = View.GONE
        }
    }

    /**
     * Keeps the stop and order type from the bind that created it; onDebouncedClick hands them
     * with the clicked view to the caller's callback.
     */
    private class StopClickListener(
        private val onClick: ((View, Stop, Stop.OrderType) -> Unit)?,
        private val stop: Stop,
        private val stopOrderType: Stop.OrderType,
    ) : DebouncedClickListener() {

        override fun onDebouncedClick(view: View) {
            onClick?.invoke(view, stop, stopOrderType)
        }
    }
}
