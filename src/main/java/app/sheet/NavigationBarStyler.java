package app.sheet;

import android.os.Build;
import android.view.View;
import android.view.Window;

import wv.g0_2;

import z3.e0_2;
import z3.q2_2;

public final class NavigationBarStyler implements kw.a_2 {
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
        // A null window makes this a no-op.
        Window window = this.window;
        if (window != null) {
            View view = this.view;
            e0_2 currentWindowFocusListener = new e0_2(view);
            int i = Build.VERSION.SDK_INT;
            // SDK 35 and up gets f_2, 30 to 34 gets d_2, and older releases get c_2. All of them
            // receive the same window and view wrapper.
            q2_2.g_2 api35Impl = i >= 35 ? new q2_2.f_2(window, currentWindowFocusListener) : i >= 30 ? new q2_2.d_2(window, currentWindowFocusListener) : new q2_2.c_2(window, currentWindowFocusListener);
            // Window takes an int color, so the packed long is converted first.
            window.setNavigationBarColor(u1.d_2.l(this.color));
            api35Impl.b(this.lightIcons);
        }
        return g0_2.a;
    }
}
