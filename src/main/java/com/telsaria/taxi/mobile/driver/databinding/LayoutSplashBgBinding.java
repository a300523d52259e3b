/*
 * Wraps a splash background root view with no child references. The caller supplies the root to
 * bind, and getRoot returns it unchanged.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSplashBgBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public LayoutSplashBgBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSplashBgBinding bind(@NonNull View rootView) {
        // The only check made; the root is not cast, so any View type is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutSplashBgBinding(rootView);
    }
}
