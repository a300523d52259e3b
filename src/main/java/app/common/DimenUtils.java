/*
 * Converts dp values to pixels with the display metrics of the app component's resources, either
 * as a float or rounded to the nearest int.
 */
package app.common;

import android.util.TypedValue;

import kotlin.math.MathKt;
import providers.ComponentHolder;

/**
 * Utils for dimens
 */
public final class DimenUtils {

    public static final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ComponentHolder.getComponent().getResources().getDisplayMetrics());
    }

    public static final int dpToPxRounded(int dp) {
        return MathKt.roundToInt(dpToPx(dp));
    }
}
