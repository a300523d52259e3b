/*
 * Shrinks an alert button to zero scale on both axes over 150 ms; a ButtonHideListener carrying
 * the ChildRelayout receives the animation's callbacks.
 */
package app.main;

import android.view.ViewPropertyAnimator;

public final class ScaleOutAction implements kotlin.jvm.functions.Function0 {
    public final AlertButton alertButton;
    public final ChildRelayout relayout;

    public ScaleOutAction(AlertButton alertButton, ChildRelayout relayout) {
        this.alertButton = alertButton;
        this.relayout = relayout;
    }

    @Override
    public final Object invoke() {
        AlertButton alertButton = this.alertButton;
        ViewPropertyAnimator duration = alertButton.button.animate().scaleX(0.0f).scaleY(0.0f).setDuration(150);
        // The listener is set before start so it gets the animation's start and end callbacks.
        duration.setListener(new ButtonHideListener(alertButton, relayout));
        duration.start();
        return kotlin.Unit.INSTANCE;
    }
}
