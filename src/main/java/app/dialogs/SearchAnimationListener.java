/*
 * Reacts to the map camera starting to move. It lifts the pin's head, stem and label by 15 dp,
 * enlarges and half-fades the center dot, and shows the dot's shadow, all in one 350 ms set. It
 * then posts ClearAddressSearch to the search view model.
 */
package app.dialogs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel;

import app.common.DimenUtils;
import app.overlay.MapPinOverlay;

public final class SearchAnimationListener implements com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener {

    public final SearchAddressMapFragment fragment;

    public SearchAnimationListener(SearchAddressMapFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onCameraMoveStarted(int i) {
        MapPinOverlay overlay = fragment.getMapView();
        // Without an overlay the animation is skipped, but the clear state below is still posted.
        if (overlay != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Each animator is given a single target value and so runs from the view's current
            // value. The offset is 15 dp converted to pixels and multiplied by -1, so a negative
            // translationY moves the views up.
            ObjectAnimator pin1Shift = ObjectAnimator.ofFloat(overlay.pinHeadView, "translationY", new float[]{DimenUtils.dpToPxRounded(15) * -1.0F});
            ObjectAnimator pin2Shift = ObjectAnimator.ofFloat(overlay.pinStemView, "translationY", new float[]{DimenUtils.dpToPxRounded(15) * -1.0F});
            ObjectAnimator pin3Shift = ObjectAnimator.ofFloat(overlay.labelView, "translationY", new float[]{DimenUtils.dpToPxRounded(15) * -1.0F});
            // Both dot scale axes go to 3, so the dot grows uniformly to three times its size.
            ObjectAnimator pointSx = ObjectAnimator.ofFloat(overlay.centerDotView, "scaleX", new float[]{3f});
            ObjectAnimator pointSy = ObjectAnimator.ofFloat(overlay.centerDotView, "scaleY", new float[]{3f});
            ObjectAnimator pointAlpha = ObjectAnimator.ofFloat(overlay.centerDotView, "alpha", new float[]{0.5f});
            ObjectAnimator shadowAlpha = ObjectAnimator.ofFloat(overlay.dotShadowView, "alpha", new float[]{1.0f});
            animatorSet.playTogether(pin1Shift, pin2Shift, pin3Shift, pointSx, pointSy, pointAlpha, shadowAlpha);
            animatorSet.setDuration(350L);
            animatorSet.start();
        }

        // The search is cleared on every camera move start, whether or not an animation ran.
        SearchAddressViewModel viewModel = fragment.getViewModel();
        viewModel.postState(SearchAddressViewModel.State.ClearAddressSearch.INSTANCE);
    }

}
