/*
 * Shows or hides the calendar button on the owner fragment's toolbar according to the Boolean it
 * receives.
 */
package app.ui3;

import app.bookingdetails.JobHistoryFragment;
import app.bookingdetails.WaitingTimeActionHandler;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarVisibilityHandler  implements Function1 {
    public final ObservingFragment owner;

    public CalendarVisibilityHandler(ObservingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value throws NullPointerException on unboxing.
        boolean visible = (Boolean) value;
        // This assignment compiles only because ObservingFragment is a JobHistoryFragment.
        JobHistoryFragment owner = this.owner;
        if (visible) {
            // Each tap builds a new WaitingTimeActionHandler with 0 and runs it on the tapped
            // view.
            owner.getBinding().toolbar.setRightButton(R.drawable.ic_ab_calendar, view -> {
                new WaitingTimeActionHandler(owner, 0).invoke(view);
                return Unit.INSTANCE;
            });
        } else {
            owner.getBinding().toolbar.hideRightButton();
        }
        return Unit.INSTANCE;
    }
}
