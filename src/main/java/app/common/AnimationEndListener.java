/*
 * Forwards only the end of an animation to the stored AnimationEndCallback; start and repeat
 * events do nothing.
 */
package app.common;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final AnimationEndCallback callback;

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.callback.invoke(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * The callback must not be null, since onAnimationEnd calls it without a check.
     */
    public AnimationEndListener(AnimationEndCallback callback) {
        this.callback = callback;
    }
}
