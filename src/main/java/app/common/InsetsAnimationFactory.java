/*
 * Creates a WindowInsetsAnimation for the given insets type mask, interpolator and duration in
 * milliseconds.
 */
package app.common;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationFactory {
    public static WindowInsetsAnimation createInsetsAnimation(int type, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(type, interpolator, durationMillis);
    }
}
