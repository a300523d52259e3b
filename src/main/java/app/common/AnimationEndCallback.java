/*
 * Wraps a two-argument callback as a one-argument function: the argument is cast to Animation and
 * handed on together with the stored view.
 */
package app.common;

import android.view.View;
import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimationEndCallback implements Function1 {
    public final Function2 callback;
    public final View view;

    public AnimationEndCallback(Function2 function2, View view) {
        this.callback = function2;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Animation animation = (Animation) p1;
        Function2 function2 = this.callback;
        // A null callback turns the call into a no-op, but Unit is still returned.
        if (function2 != null) {
            function2.invoke(animation, this.view);
        }
        return Unit.INSTANCE;
    }
}
