/*
 * Deletes a booking photo in the view model's coroutine scope and posts the state the store
 * returns.
 */
package job.photos

import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto
import kotlinx.coroutines.launch
import app.repository.DatabaseHolder

internal fun JobPhotoViewModel.deletePhoto(photo: BookingPhoto) {
	viewModelScope.launch {
		// Loading stays posted until the deletion finishes.
		postState(ScreenState.Loading)
		val store = DatabaseHolder.getInstance()
		postState(store.deletePhoto(photo))
	}
}
