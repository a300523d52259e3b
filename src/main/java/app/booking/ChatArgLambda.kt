/*
 * Returns a value chosen by id: 0 gives the owner UUID from a ChatFragment's arguments, 1 gives a
 * filter type from a ScheduledJobsListFragment's arguments, and any other id calls an
 * OverlayWidget callback with null.
 */
package app.booking

import app.job.scheduled.ScheduledJobsViewModel
import app.jobdetails.ScheduledJobsListFragment
import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget
import java.util.UUID

class ChatArgLambda(private val receiver: Any, val id: Int) : Function0<Any> {
    public override fun invoke(): Any {
        return when (id) {
            0 -> {
                // If the receiver has the wrong type or the argument is missing, the cast throws.
                val args = (receiver as ChatFragment).requireArguments()
                args.getSerializable("ARG_OWNER_ID") as UUID
            }
            1 -> {
                val fragment = receiver as ScheduledJobsListFragment
                fragment.requireArguments().getSerializable("FILTER_TYPE_ARG") as
                    ScheduledJobsViewModel.FilterType
            }
            else -> {
                (receiver as OverlayWidget).callback?.invoke(null)
                Unit
            }
        }
    }
}
