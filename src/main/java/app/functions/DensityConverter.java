/*
 * Converts a reported IntSize into dp using the system display density and writes the result into
 * the captured MutableState, so any reader of that state sees the new height.
 */
package app.functions;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DensityConverter implements Function1 {
    public final /* synthetic */ MutableState densityState;

    public DensityConverter(MutableState mutableState) {
        this.densityState = mutableState;
    }

    @Override
    public Object invoke(Object size) {
        long packedValue = ((IntSize) size).getPackedValue();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // the lower 32 bits hold the height in pixels
        this.densityState.setValue(new Dp(((int) (packedValue & 4294967295L)) / displayMetrics.density));
        return Unit.INSTANCE;
    }
}
