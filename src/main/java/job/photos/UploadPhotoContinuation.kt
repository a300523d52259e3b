/*
 * Uploads the file at the given path as a photo of the view model's booking, posting Loading and
 * then the store's result.
 */
package job.photos

import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.io.File
import kotlinx.coroutines.launch
import app.repository.DatabaseHolder

internal fun JobPhotoViewModel.uploadPhoto(path: String) {
	viewModelScope.launch {
		postState(ScreenState.Loading)
		val store = DatabaseHolder.getInstance()
		postState(store.uploadPhoto(bookingId, File(path)))
	}
}
