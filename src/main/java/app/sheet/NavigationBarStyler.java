/*
 * Applies a navigation bar color and appearance to the window when invoked, and returns Unit
 * without touching anything when the window is null. The long color is converted by u1.d_2.l
 * before setNavigationBarColor.
 */
package app.sheet;

import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.Unit;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class NavigationBarStyler implements kotlin.jvm.functions.Function0 {
    public final Window window;
    public final View view;
    public final long color;
    public final boolean lightIcons;

    public NavigationBarStyler(Window window, View view, long color, boolean lightIcons) {
        this.window = window;
        this.view = view;
        this.color = color;
        this.lightIcons = lightIcons;
    }

    @Override
    public final Object invoke() {
        Window window = this.window;
        if (window != null) {
            View view = this.view;
            SoftwareKeyboardControllerCompat currentWindowFocusListener = new SoftwareKeyboardControllerCompat(view);
            int i = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat api35Impl = new WindowInsetsControllerCompat(window, view);
            window.setNavigationBarColor(u1.d_2.l(this.color));
            // True requests the light navigation bar appearance, under which the system draws dark
            // icons.
            api35Impl.setAppearanceLightNavigationBars(this.lightIcons);
        }
        return Unit.INSTANCE;
    }
}
