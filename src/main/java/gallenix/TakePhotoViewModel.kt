/*
 * Seeds the photo screen's state once, when the view model is built: a single Success state asks
 * the screen to take a photo automatically when the target file does not exist yet.
 */
package gallenix

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import livedata.MutableStateLiveData
import app.viewmodel.BaseViewModel
import java.io.File

class TakePhotoViewModel(val photoFile: File) : BaseViewModel() {

    val viewModelLazy = lazy { MutableStateLiveData<Data>() }
    @Suppress("VIRTUAL_MEMBER_HIDDEN") val state: MutableStateLiveData<Data>
        get() = viewModelLazy.value

    init {
        postState(
            ScreenState.Success(
                Data(
                    requireAutoTake = !photoFile.exists()
                )
            )
        )
    }

    /**
     * isNewPhoto is never set here, so it stays at its default of false.
     */
    data class Data(
        val isNewPhoto: Boolean = false,
        val requireAutoTake: Boolean = false
    )
}
