/*
 * Runs the click only when loading is false. On API level 30 or higher it first requests haptic
 * feedback with constant 16 on the view, then it invokes onClick.
 */
package app.loading;

import android.os.Build;
import android.view.View;

public final class HapticClickAction implements kotlin.jvm.functions.Function0 {
    public final boolean loading;
    public final View view;
    public final kotlin.jvm.functions.Function0 onClick;

    public HapticClickAction(boolean loading, View view, kotlin.jvm.functions.Function0 onClick) {
        this.loading = loading;
        this.view = view;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // While loading is true the call does nothing, so taps made during loading are dropped.
        if (!loading) {
            if (Build.VERSION.SDK_INT >= 30) {
                view.performHapticFeedback(16);
            }
            onClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
