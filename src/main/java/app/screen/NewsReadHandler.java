package app.screen;

import android.view.View;

import androidx.fragment.app.g_2;
import androidx.fragment.app.k_2;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.news.vm.MandatoryNewsViewModel;

import kw.Function1;

import signature.TakePhotoFragment;
import signature.SignatureContainerFragment;

import wv.Unit;

/**
 * Callback whose kind selects the behavior: 0 closes the mandatory news dialog once news is read,
 * and any other kind resumes the signature container from the photo screen.
 */
public final class NewsReadHandler implements Function1 {
    public final int kind;
    public final k_2 owner;

    public NewsReadHandler(int i, k_2 fragment) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        k_2 fragment = this.owner;
        switch (i) {
            case 0:
                g_2 mandatoryNewsDialog = (MandatoryNewsDialog) fragment;
                ScreenState screenState = (ScreenState) obj;
                // Any other screen state leaves the dialog open.
                if (screenState instanceof MandatoryNewsViewModel.State.NewsHasBeenRead) {
                    mandatoryNewsDialog.k0(false, false);
                }
                return Unit.a;
            default:
                k_2 takePhotoFragment = (TakePhotoFragment) fragment;
                View view = (View) obj;
                TakePhotoFragment.Companion companion = TakePhotoFragment.Companion;
                k_2 parentFragment = takePhotoFragment.M;
                // Resumes only when M is a SignatureContainerFragment. With any other value, or
                // null, the click does nothing.
                SignatureContainerFragment signatureContainerFragment = parentFragment instanceof SignatureContainerFragment ? (SignatureContainerFragment) parentFragment : null;
                if (signatureContainerFragment != null) {
                    signatureContainerFragment.onResume();
                }
                return Unit.a;
        }
    }
}
