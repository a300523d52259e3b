/*
 * Lazy factory with three behaviours picked by the constructor's kind, each casting the stored
 * listener to the type it needs. Kind 0 builds a view model factory for the map screen. Kind 1
 * inflates the challenge submit dialog layout into a binding. Any other kind calls onResume on a
 * signature container. A kind that doesn't fit the listener's type throws ClassCastException.
 */
package app.bids;

import android.view.View;
import android.widget.FrameLayout;

import app.payment.ProviderFunction;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import app.common.ProviderViewModelFactory;

import ui.challenge.ChallengeViewConfig;

import du.ChallengeSubmitBinding;

import kotlin.jvm.functions.Function0;

import signature.SignatureContainerFragment;

import kotlin.Unit;

public final class ViewFactory implements Function0 {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    public ViewFactory(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.listener = onCreateContextMenuListener;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.listener;
        switch (i) {
            case 0:
                // Kind 0 needs a VelrenixTorlaTixMapFragment as the listener, or the cast throws.
                VelrenixTorlaTixMapFragment velrenixTorlaTixMapFragment = (VelrenixTorlaTixMapFragment) onCreateContextMenuListener;
                VelrenixTorlaTixMapFragment.Companion companion = VelrenixTorlaTixMapFragment.companion;
                // Wraps the screen with selector 1 in a provider function, which the returned
                // factory is built around.
                return new ProviderViewModelFactory(new ProviderFunction(velrenixTorlaTixMapFragment, 1));
            case 1:
                // Inflated without a parent; the root must be a FrameLayout for the cast in the
                // binding below.
                View view = ((ChallengeViewConfig.ProgressDialog) onCreateContextMenuListener).getLayoutInflater().inflate(R.layout.stripe_challenge_submit_dialog, null, false);
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_bar);
                // Follows the view binding pattern: a missing progress bar means the layout
                // doesn't match, so it fails with the resource name instead of returning a broken
                // binding.
                if (circularProgressIndicator != null) {
                    return new ChallengeSubmitBinding((FrameLayout) view, circularProgressIndicator);
                }
                String resourceName = view.getResources().getResourceName(R.id.progress_bar);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                SignatureContainerFragment signatureContainerFragment = (SignatureContainerFragment) onCreateContextMenuListener;
                SignatureContainerFragment.Companion companion2 = SignatureContainerFragment.companion;
                // Calls onResume directly, outside the lifecycle, which re-runs the container's
                // resume logic.
                signatureContainerFragment.onResume();
                return Unit.INSTANCE;
        }
    }
}
