/*
 * Fragment result callback whose type picks the target. With type 0 it makes ServiceQueueFragment
 * leave all service queues, and with any other type it declines the booking on
 * AcceptJobFullFragment, passing the reason from the bundle. Both branches act only when
 * REQUEST_RESULT is -1, and requestKey is not read.
 */
package app.flow

import android.os.Bundle
import app.acceptjob.AcceptJobFullFragment
import app.ui.list.BaseLayoutFragment
import java.util.UUID

class ResultListener(
    private val target: BaseLayoutFragment,
    private val type: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (type) {

            0 -> {
                val fragment = target as ServiceQueueFragment

                // A missing REQUEST_RESULT reads as 0, so an empty bundle does nothing.
                if (bundle
                        .getInt("REQUEST_RESULT") == -1
                ) {
                    fragment.viewModel.leaveFromAllServiceQueueBase()
                }
            }

            else -> {
                val fragment = target as AcceptJobFullFragment

                if (bundle
                        .getInt("REQUEST_RESULT") == -1
                ) {
                    fragment.viewModel.declineJobByDriverWithReason(
                        bundle.getSerializable("ARG_BOOKING_ID") as UUID,
                        bundle.getString("ARG_REASON")
                    )
                }
            }
        }
    }
}
