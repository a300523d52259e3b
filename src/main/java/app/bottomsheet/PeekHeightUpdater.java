/*
 * Sizes a bottom sheet's collapsed height from the middle guide line, then passes that height to
 * the owning fragment and to the drag card. run reads the coordinator's height and the guide
 * line's y, sets the behavior's peek height, hands the result to the owner as map padding and the
 * remaining height as a saved offset, and resizes the card to match. Both reads are only
 * meaningful after a layout pass, since unmeasured views report zero.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telsaria.taxi.mobile.driver.databinding.FragmentBaseSlidingFragmentBinding;

import kotlin.math.MathKt;

public final class PeekHeightUpdater implements Runnable {

    public final FragmentBaseSlidingFragmentBinding binding;

    public final BaseSlidingFragment owner;

    public PeekHeightUpdater(final CoordinatorLayout coordinatorLayout,
                             final FragmentBaseSlidingFragmentBinding binding,
                             final BaseSlidingFragment owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final FragmentBaseSlidingFragmentBinding binding = this.binding;
        final ConstraintLayout layout = binding.dragCardLayout;
        final View coordinatorLayout = binding.coordinatorLayout;
        final ConstraintLayout bottomSheetLayout = binding.bottomSheetLayout;

        // Without a bottom sheet layout in the binding, nothing is changed.
        if (bottomSheetLayout != null) {
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetLayout);

            // Set the peek height and update related fields
            // Peek height reaches up to the middle guide line
            final int guideLinePosition = coordinatorLayout.getHeight() - MathKt.roundToInt(binding.middleGuideLine.getY());

            // With a coordinator 1600 px tall and the guide line at y 900, the peek height is 700.
            behavior.setPeekHeight(guideLinePosition);

            // With an automatic peek height this stores PEEK_HEIGHT_AUTO, not a pixel height.
            final int mapPadding = behavior.getPeekHeight() == BottomSheetBehavior.PEEK_HEIGHT_AUTO ?
                    BottomSheetBehavior.PEEK_HEIGHT_AUTO :
                    behavior.getPeekHeight();

            owner.setMapPadding(mapPadding);
            // The saved offset is the part of the coordinator above the peek, here 1600 - 700 =
            // 900.
            owner.setSavedOffset(coordinatorLayout.getHeight() - mapPadding);

            // The card takes the same height as the collapsed sheet, or fills its parent when the
            // peek height is automatic.
            layout.getLayoutParams().height = behavior.getPeekHeight() == BottomSheetBehavior.PEEK_HEIGHT_AUTO ?
                ViewGroup.LayoutParams.MATCH_PARENT :
                behavior.getPeekHeight();

            // Without requestLayout the new card height would wait for some later layout pass.
            layout.requestLayout();
        }
    }
}
