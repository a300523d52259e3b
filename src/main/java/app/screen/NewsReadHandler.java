/*
 * Callback with two kinds tied to a fragment. Kind 0 observes the mandatory news state and closes
 * the dialog once the news is marked read. Any other kind handles a click on the photo screen by
 * calling onResume on its parent, when that parent is a signature container.
 */
package app.screen;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.news.vm.MandatoryNewsViewModel;

import kotlin.jvm.functions.Function1;

import signature.TakePhotoFragment;
import signature.SignatureContainerFragment;

import kotlin.Unit;

public final class NewsReadHandler implements Function1 {
    public final int kind;
    public final Fragment owner;

    public NewsReadHandler(int i, Fragment fragment) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Fragment fragment = this.owner;
        switch (i) {
            case 0:
                DialogFragment mandatoryNewsDialog = (MandatoryNewsDialog) fragment;
                ScreenState screenState = (ScreenState) obj;
                // Any other state, including null, leaves the dialog showing.
                if (screenState instanceof MandatoryNewsViewModel.State.NewsHasBeenRead) {
                    mandatoryNewsDialog.dismiss();
                }
                return Unit.INSTANCE;
            default:
                Fragment takePhotoFragment = (TakePhotoFragment) fragment;
                View view = (View) obj;
                TakePhotoFragment.Companion companion = TakePhotoFragment.Companion;
                Fragment parentFragment = takePhotoFragment.getParentFragment();
                // A missing parent or a parent of another type is tolerated; the click then does
                // nothing, where a plain cast would throw.
                SignatureContainerFragment signatureContainerFragment = parentFragment instanceof SignatureContainerFragment ? (SignatureContainerFragment) parentFragment : null;
                if (signatureContainerFragment != null) {
                    signatureContainerFragment.onResume();
                }
                return Unit.INSTANCE;
        }
    }
}
