/*
 * Drives the countdown progress bar of an AcceptJobFragment from timer events. As a LiveData
 * Observer, onChanged forwards each event to invoke, which stops the animation on cancellation and
 * starts it on a start event. Both branches check isAnimating first, so a repeated event of the
 * same kind neither restarts the bar nor stops it twice.
 */
package app.acceptjob;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressBar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AcceptJobStateObserver implements Function1, androidx.lifecycle.Observer {
    public final AcceptJobFragment owner;

    public AcceptJobStateObserver(AcceptJobFragment owningFragment) {
        this.owner = owningFragment;
    }

    @Override
    public final void onChanged(Object event) {
        invoke(event);
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument that is not a TimerEvent fails this cast with ClassCastException.
        AcceptJobViewModel.TimerEvent event = (AcceptJobViewModel.TimerEvent) arg;
        AcceptJobFragment.Companion companion = AcceptJobFragment.Companion;
        boolean isCancelled = event instanceof AcceptJobViewModel.TimerEvent.TimerCancelled;
        if (isCancelled) {
            // stop the running animation
            if (this.owner.getBinding().countdownProgressBar.isAnimating()) {
                this.owner.getBinding().countdownProgressBar.stopAnimation();
            }
        } else {
            if (!(event instanceof AcceptJobViewModel.TimerEvent.TimerStarted)) {
                // Any other TimerEvent subtype ends here, like an exhaustive Kotlin when; a null
                // event also lands here because instanceof is false for null.
                throw new NoWhenBranchMatchedException();
            }
            // start the animation unless it is already running
            if (!this.owner.getBinding().countdownProgressBar.isAnimating()) {
                ProgressBar progressBar = this.owner.getBinding().countdownProgressBar;
                AcceptJobViewModel.TimerEvent.TimerStarted started = (AcceptJobViewModel.TimerEvent.TimerStarted) event;
                // Argument order is timeout first, remaining seconds second; swapping them would
                // pass the remaining time as the total.
                progressBar.animateValue(started.getTimeoutSeconds(), started.getRemainingSeconds());
            }
        }

        return Unit.INSTANCE;
    }
}
