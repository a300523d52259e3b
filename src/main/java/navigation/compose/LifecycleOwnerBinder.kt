/*
 * When the lifecycle owner differs from the controller's current p, moves the controller's
 * observer t_3 from the old owner's lifecycle onto the new owner's lifecycle, then returns a new
 * y_2.
 */
package navigation.compose

import androidx.navigation.NavHostController
import androidx.lifecycle.LifecycleOwner
import navigation.compose.y_2
import r0.q0_2

class LifecycleOwnerBinder(
    private val navHostState: NavHostController,
    private val owner: LifecycleOwner
) : Function1<q0_2, y_2> {
    override fun invoke(containerScope: q0_2): y_2 {
        val observer = navHostState.t_3
        // A repeated call with the same owner changes nothing.
        if (owner != navHostState.p) {
            navHostState.p?.lifecycle?.c(observer)
            navHostState.p = owner
            owner.lifecycle.a(observer)
        }
        return y_2()
    }
}
