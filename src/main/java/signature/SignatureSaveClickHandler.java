/*
 * Handles a click by moving the fragment's TakePhotoViewModel into Loading and then launching a
 * DeletePhotoCoroutine bound to that same view model; the clicked view is ignored.
 */
package signature;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import gallenix.DeletePhotoCoroutine;
import gallenix.TakePhotoViewModel;
import kotlin.Unit;

public final class SignatureSaveClickHandler implements kotlin.jvm.functions.Function1 {
    public final TakePhotoFragment fragment;

    public SignatureSaveClickHandler(TakePhotoFragment takePhotoFragment) {
        this.fragment = takePhotoFragment;
    }

    @Override
    public final Object invoke(Object view) {
        TakePhotoFragment.Companion companion = TakePhotoFragment.Companion;
        TakePhotoViewModel viewModel = this.fragment.getTakePhotoViewModel();
        // Loading is posted before the launch, so the loading state is set before the coroutine
        // starts.
        viewModel.postState(ScreenState.Loading.INSTANCE);
        viewModel.launch(new DeletePhotoCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
