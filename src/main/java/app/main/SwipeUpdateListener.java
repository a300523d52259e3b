/*
 * On each frame of the swipe animation, the handle's x and the track's fill progress are set from
 * the same value, so the handle and the filled part move together.
 */
package app.main;

import android.animation.ValueAnimator;

import com.telsaria.taxi.mobile.driver.databinding.ViewMainStatusButtonBinding;
import com.telsaria.taxi.mobile.driver.ui.main.views.MainStatusButton;

/**
 * Moves the status button's handle to each animated position (either direction) and fills the track up to it.
 */
public final class SwipeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewMainStatusButtonBinding binding;
    public final ValueAnimator animator;
    public final MainStatusButton button;

    public SwipeUpdateListener(ViewMainStatusButtonBinding binding, ValueAnimator animator, MainStatusButton button) {
        this.binding = binding;
        this.animator = animator;
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Read from the stored animator, not the callback's argument; the two agree only while
        // this listener is attached to that animator, which must produce floats.
        float x = (Float) animator.getAnimatedValue();
        binding.swipeView.setX(x);
        button.fillDrawable.setProgress(x);
    }
}
