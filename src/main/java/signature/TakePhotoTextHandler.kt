/*
 * Serves as the PhotoCaptureHelper callback. It posts Loading on the photo view model, then
 * launches SavePhotoCoroutine with the received string. The cast adapts the coroutine to a
 * CoroutineScope suspend block.
 */
package signature

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import gallenix.SavePhotoCoroutine
import kotlinx.coroutines.CoroutineScope

class TakePhotoTextHandler(val fragment: TakePhotoFragment) : Function1<String, Unit> {
    override fun invoke(string: String) {
        val takePhotoViewModel = fragment.takePhotoViewModel
        takePhotoViewModel.postState(ScreenState.Loading)
        @Suppress("UNCHECKED_CAST")
        takePhotoViewModel.launch(SavePhotoCoroutine(string, takePhotoViewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
