package app.selmenix.compose

import app.events.EventUser
import com.stripe.android.customersheet.d_2

/** Single-argument callback whose behaviour is selected by [kind] and forwarded to [target]. */
class SwitchingCallback(val target: Function<*>, val kind: Int) : ((Any) -> Any) {
    /**
     * Kind 0 requires user to be an EventUser and returns Unit.
     */
    override fun invoke(user: Any): Any = when (kind) {
        0 -> (target as ((user: Any) -> Unit))(d_2.o_2(user as EventUser))
        else -> {
            (target as (() -> Any?))()
            // The target's own result is dropped.
            true
        }
    }
}
