/*
 * Two-argument function that casts its arguments to an Animation and a View and returns what
 * ProgressLayout.onHideClicked gives for the stored callback, the layout and that view.
 */
package app.ui.helpers;

import android.view.View;
import android.view.animation.Animation;

import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressAnimationFunction implements Function2 {
    public final Function0 callback;

    public final ProgressLayout layout;

    public ProgressAnimationFunction(Function0 callback, ProgressLayout layout) {
        this.callback = callback;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Animation animation = (Animation)obj;
        // A second argument that is not a View throws ClassCastException here, before
        // onHideClicked is reached.
        View view = (View)obj2;
        return ProgressLayout.onHideClicked(this.callback, this.layout, view);
    }
}
