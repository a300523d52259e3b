/*
 * On each animation frame, builds a new ZoomState from the captured state and the animator, with
 * AnimatedStateUpdate as the builder block. It then applies that state to the engine settings. The
 * captured state itself is never changed.
 */
package ui.zoom;

import android.animation.ValueAnimator;

public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomEngineSettings engineSettings;
    public final ZoomState zoomState;

    public ZoomUpdateListener(ZoomEngineSettings zoomEngineSettings, ZoomState zoomState) {
        this.engineSettings = zoomEngineSettings;
        this.zoomState = zoomState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ZoomState zoomState = this.zoomState;
        this.engineSettings.applyState(ZoomState.StateFactory.build(new AnimatedStateUpdate(zoomState, valueAnimator)));
    }
}
