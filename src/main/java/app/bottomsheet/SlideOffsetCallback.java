package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseSlidingFragmentBinding;

import kotlin.math.MathKt;

/**
 * Resizes the drag card while the bottom sheet slides. It reads mapPadding and savedOffset, which
 * PeekHeightUpdater sets on the owner.
 */
public final class SlideOffsetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final FragmentBaseSlidingFragmentBinding binding;

    public final BaseSlidingFragment owner;

    public SlideOffsetCallback(final FragmentBaseSlidingFragmentBinding binding,
                               final BaseSlidingFragment owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(final View bottomSheet, final int newState) {

    }

    @Override
    public final void onSlide(final View bottomSheet, final float slideOffset) {
        final ConstraintLayout layout = binding.dragCardLayout;
        final ViewGroup.LayoutParams params = layout.getLayoutParams();
        final int padding = owner.getMapPadding();

        // Grow the card from its peek height by the slid part of the remaining height
        final int focalPoint = MathKt.roundToInt(slideOffset * owner.getSavedOffset()) + padding;

        // At offset 0 the height is just mapPadding. At 0.5 with savedOffset 400 it is 200
        // plus mapPadding.
        params.height = focalPoint;
        layout.requestLayout();
    }
}
