/*
 * Renders one job row: the layout is inflated into this ConstraintLayout once, and populateJob is
 * called with a job's fields each time the row must show a job. Most sections are set in both a
 * visible and a hidden branch, so a reused view does not keep the previous job's visibility. The
 * badge's original background and text colours are captured at construction, so statuses without
 * their own style can revert to them. Dates use a formatter built once from a resource pattern.
 */
package com.telsaria.taxi.mobile.driver.ui.job

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telsaria.taxi.mobile.driver.databinding.ViewItemJobListBinding
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.Vehicle
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.formatDistance
import app.common.getColorCompat
import app.common.getFormattedString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JobListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the root attaches the layout's children directly to this view; the
     * binding is public so callers can reach the child views.
     */
    val binding = ViewItemJobListBinding.bind(View.inflate(context, R.layout.view__item_job_list, this))

    /**
     * Both values are read before any populateJob call, so they hold the layout's own badge style;
     * reading them after a bind would capture a style that was already overwritten.
     */
    private val defaultJobTypeBackground = binding.jobTypeTextView.background
    private val defaultJobTypeTextColors = binding.jobTypeTextView.textColors

    /**
     * The pattern comes from a string resource and the default locale, and the formatter is reused
     * for every bind rather than built per call.
     */
    val dateFormat = SimpleDateFormat(context.getString(R.string.common_date_time_format), Locale.getDefault())

    /**
     * Callers must pass date, pickupAddress and the three journey flags even when they are not
     * shown. The show flags alone decide whether the distance groups appear.
     */
    fun populateJob(
        isAsap: Boolean = false,
        date: Date,
        jobNumber: String? = null,
        jobType: JobType?,
        jobStatus: JobStatus? = null,
        serviceName: String?,
        vehicle: Vehicle? = null,
        accountName: String?,
        pickupAddress: Address,
        dropoffStation: Address?,
        cost: String?,
        showPickupDistance: Boolean = false,
        pickupDistance: Double? = null,
        showJourneyDistance: Boolean = false,
        journeyDistance: Double? = null,
        isWaitAndReturn: Boolean,
        isDestinationUnknown: Boolean,
        isAsDirected: Boolean,
        asDirectMinutes: Int? = null
    ) {
        with(binding) {
            // When isAsap is true the date argument is not read.
            dateTextView.text = if (isAsap) {
                context.getString(R.string.common_asap)
            } else {
                dateFormat.format(date)
            }
            // With showPickupDistance true and pickupDistance null, the group stays visible and
            // shows the not-available string instead of being hidden.
            if (showPickupDistance) {
                pickupDistanceGroup.isVisible = true
                pickupDistanceTextView.text = pickupDistance?.formatDistance() ?: context.getString(R.string.common_na)
            } else {
                pickupDistanceGroup.isVisible = false
            }
            if (showJourneyDistance) {
                journeyDistanceGroup.isVisible = true
                journeyDistanceTextView.text = journeyDistance?.formatDistance() ?: context.getString(R.string.common_na)
            } else {
                journeyDistanceGroup.isVisible = false
            }
            // The job type badge takes precedence over the job status badge
            if (jobType != null || jobStatus != null) {
                jobTypeTextView.isVisible = true
                if (jobType != null) {
                    when (jobType) {
                        JobType.PREALLOCATED -> {
                            jobTypeTextView.text =
                                jobTypeTextView.context.getString(R.string.scheduledJobsFragment_preallocated)
                            jobTypeTextView.background =
                                jobTypeTextView.context.getDrawable(R.drawable.shape__scheduled_job_type_preallocated)
                            jobTypeTextView.setTextColor(
                                jobTypeTextView.getColorCompat(R.color.scheduled_job_type_preallocated_text_color)
                            )
                        }
                        JobType.PREBOOKED -> {
                            jobTypeTextView.text =
                                jobTypeTextView.context.getString(R.string.scheduledJobsFragment_prebooked)
                            jobTypeTextView.background =
                                jobTypeTextView.context.getDrawable(R.drawable.shape__scheduled_job_type_prebook)
                            jobTypeTextView.setTextColor(
                                jobTypeTextView.getColorCompat(R.color.scheduled_job_type_prebooked_text_color)
                            )
                        }
                        // PREBOOK reuses the preallocated drawable and text colour but shows the
                        // available label.
                        JobType.PREBOOK -> {
                            jobTypeTextView.text =
                                jobTypeTextView.context.getString(R.string.scheduledJobsFragment_available)
                            jobTypeTextView.background =
                                jobTypeTextView.context.getDrawable(R.drawable.shape__scheduled_job_type_preallocated)
                            jobTypeTextView.setTextColor(
                                jobTypeTextView.getColorCompat(R.color.scheduled_job_type_preallocated_text_color)
                            )
                        }
                        else -> {
                        }
                    }
                } else if (jobStatus != null) {
                    // The done label is chosen from jobStatus.isFinished, while the badge style
                    // below is chosen from the exact enum value. A finished status without its own
                    // case therefore gets the done text with the default style.
                    jobTypeTextView.text = if (jobStatus.isFinished) {
                        R.string.jobHistoryRecyclerFragment_done.getFormattedString()
                    } else {
                        jobStatus.toString(false)
                    }
                    // FINISHED reuses the prebooked style. Statuses with no case fall back to the
                    // background and colours captured at construction.
                    when (jobStatus) {
                        JobStatus.FINISHED -> {
                            jobTypeTextView.background =
                                jobTypeTextView.context.getDrawable(R.drawable.shape__scheduled_job_type_prebook)
                            jobTypeTextView.setTextColor(
                                jobTypeTextView.getColorCompat(R.color.scheduled_job_type_prebooked_text_color)
                            )
                        }
                        JobStatus.CANCELLED -> {
                            jobTypeTextView.background =
                                jobTypeTextView.context.getDrawable(R.drawable.shape__job_history_status_cancelled)
                            jobTypeTextView.setTextColor(
                                jobTypeTextView.getColorCompat(R.color.job_history_cancelled_text)
                            )
                        }
                        JobStatus.CANCELLED_ON_ARRIVAL -> {
                            jobTypeTextView.background =
                                jobTypeTextView.context.getDrawable(R.drawable.shape__job_history_status_coa)
                            jobTypeTextView.setTextColor(
                                jobTypeTextView.getColorCompat(R.color.job_history_coa_text)
                            )
                        }
                        else -> {
                            jobTypeTextView.background = defaultJobTypeBackground
                            jobTypeTextView.setTextColor(defaultJobTypeTextColors)
                        }
                    }
                }
            } else {
                jobTypeTextView.isVisible = false
            }
            // The row shows if any of the three flags is set. The text comes from the first match
            // in the order wait-and-return, destination unknown, as-directed, so with
            // isWaitAndReturn and isAsDirected both true, only the wait-and-return text appears.
            // When no flag is set the text is cleared to null.
            journeyInfoTextView.isVisible = isWaitAndReturn || isDestinationUnknown || isAsDirected
            journeyInfoTextView.text = when {
                isWaitAndReturn -> journeyInfoTextView.context.getString(R.string.jobDetails_alertBox_waitAndReturn)
                isDestinationUnknown -> journeyInfoTextView.context.getString(R.string.jobDetails_alertBox_destinationUnknown)
                isAsDirected -> {
                    // Minutes are split with integer division into hours and remainder. For
                    // example, 135 becomes 2 and 15 for the time format, and that result is
                    // embedded in the as-directed format string.
                    if (asDirectMinutes != null) {
                        journeyInfoTextView.context.getString(
                            R.string.jobDetails_alertBox_asDirected_format_text,
                            journeyInfoTextView.context.getString(R.string.common_time, asDirectMinutes / 60, asDirectMinutes % 60)
                        )
                    } else {
                        journeyInfoTextView.context.getString(R.string.jobDetails_alertBox_asDirected_text)
                    }
                }
                else -> null
            }
            // An empty job number hides the row just as null does, so the number format string is
            // never filled with an empty value.
            if (jobNumber.isNullOrEmpty()) {
                numberTextView.isVisible = false
            } else {
                numberTextView.isVisible = true
                numberTextView.text = context.getString(R.string.jobSlidingDetailsFragment_number, jobNumber)
            }
            if (serviceName.isNullOrEmpty()) {
                serviceTextView.isVisible = false
            } else {
                serviceTextView.isVisible = true
                serviceTextView.text = serviceName
            }
            vehicle.let {
                if (vehicle == null) {
                    vehicleTextView.isVisible = false
                } else {
                    vehicleTextView.isVisible = true
                    // Model and registration are joined by a single space. String.format uses the
                    // default locale here.
                    vehicleTextView.text =
                        String.format("%s %s", vehicle.model, vehicle.regNumber)
                }
            }
            if (accountName.isNullOrEmpty()) {
                accountTextView.isVisible = false
            } else {
                accountTextView.isVisible = true
                accountTextView.text = accountName
            }
            // The pickup address is always shown. Only the drop-off has a group that can be
            // hidden.
            pickupAddressTextView.text = pickupAddress.format()
            if (dropoffStation == null) {
                dropoffAddressGroup.isVisible = false
            } else {
                dropoffAddressGroup.isVisible = true
                dropoffAddressTextView.text = dropoffStation.format()
            }
            // Cost is shown exactly as passed. Null or empty hides the whole price group.
            if (!cost.isNullOrEmpty()) {
                priceGroup.isVisible = true
                priceTextView.text = cost
            } else {
                priceGroup.isVisible = false
            }
        }
    }
}
