/*
 * Predicate that keeps each stop action whose type is anything other than GOING_TO_STOP.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.data.Stop

class StopActionNotGoingFilter : Function1<Stop.StopAction, Boolean> {
    override fun invoke(stopAction: Stop.StopAction): Boolean =
        stopAction.type != Stop.StopActionType.GOING_TO_STOP
}
