/*
 * Maps driver and job statuses to colour resource IDs for a status label, using a text view
 * subclass that holds a nested mapper object. Both mapper functions first check which enum type
 * the status is, then pick a resource for each value, and fall back to DEFAULT_COLOR for any other
 * type or unlisted value.
 */
package com.telsaria.taxi.mobile.driver.ui.main.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Passes 0 as the default style attribute, so no theme default text view style is applied and only
 * XML attributes style the view.
 */
class StatusTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet, 0) {

    companion object {
        /**
         * Zero is never a valid Android resource ID, so callers must check for it before resolving
         * a colour.
         */
        const val DEFAULT_COLOR = 0
    }
    object StatusColorMapper {
        /**
         * Returns a colour resource ID, not a resolved colour, so callers resolve it against a
         * context; for example JobStatus.DROP_IN_5 and PASSENGER_ON_BOARD share the pob
         * background.
         */
        fun getBackgroundColor(status: IdEnum<*>): Int = when {
            // Any DriverStatus not named in the branches below gets the going-home colour rather
            // than DEFAULT_COLOR.
            status is DriverStatus -> when (status) {
                DriverStatus.DOING_JOB, DriverStatus.ONLINE -> R.color.driver_status_online_bg
                DriverStatus.OFFLINE -> R.color.driver_status_offline_bg
                DriverStatus.ON_BREAK -> R.color.driver_status_on_break_bg
                DriverStatus.RANK -> R.color.driver_status_in_rank_bg
                else -> R.color.driver_status_going_home_bg
            }
            status is JobStatus -> when (status) {
                JobStatus.RECEIVED, JobStatus.ALLOCATED, JobStatus.SEEN -> R.color.driver_status_allocated_bg
                JobStatus.OFFERED, JobStatus.TAKEN -> R.color.driver_status_offered_bg
                JobStatus.DRIVER_ON_WAY -> R.color.driver_status_on_way_bg
                JobStatus.AT_PICKUP -> R.color.driver_status_at_pickup_bg
                JobStatus.CIRCLING -> R.color.driver_status_circling_bg
                JobStatus.DROP_IN_5, JobStatus.PASSENGER_ON_BOARD -> R.color.driver_status_pob_bg
                JobStatus.STOP_AND_WAIT, JobStatus.RESUME_JOURNEY -> R.color.driver_status_stop_and_wait_bg
                JobStatus.AT_DROP_OFF, JobStatus.COMPLETE_DROP_OFF -> R.color.driver_status_at_drop_off_bg
                JobStatus.FINISHED -> R.color.driver_status_finished_bg
                JobStatus.CANCELLED_ON_ARRIVAL -> R.color.driver_status_coa_bg
                else -> DEFAULT_COLOR
            }
            else -> DEFAULT_COLOR
        }

        /**
         * Among driver statuses only ON_BREAK gets its own text colour; each listed job status
         * gets the shared text colour, and any other job status or type returns DEFAULT_COLOR.
         */
        fun getTextColor(status: IdEnum<*>): Int = when {
            status is DriverStatus -> when (status) {
                DriverStatus.ON_BREAK -> R.color.driver_status_on_break_text_color
                else -> R.color.driver_status_text_color
            }
            status is JobStatus -> when (status) {
                JobStatus.RECEIVED, JobStatus.ALLOCATED, JobStatus.SEEN,
                JobStatus.OFFERED, JobStatus.TAKEN, JobStatus.DRIVER_ON_WAY, JobStatus.AT_PICKUP, JobStatus.CIRCLING,
                JobStatus.DROP_IN_5, JobStatus.PASSENGER_ON_BOARD, JobStatus.STOP_AND_WAIT, JobStatus.RESUME_JOURNEY,
                JobStatus.AT_DROP_OFF, JobStatus.COMPLETE_DROP_OFF, JobStatus.FINISHED, JobStatus.CANCELLED_ON_ARRIVAL -> R.color.driver_status_text_color
                else -> DEFAULT_COLOR
            }
            else -> DEFAULT_COLOR
        }
    }
}
