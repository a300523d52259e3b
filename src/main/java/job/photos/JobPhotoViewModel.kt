/*
 * Exposes a paged, cached flow of photos for one booking. Each id emitted by refresh makes
 * flatMapLatest drop the old pager and build a new one, which reads pages from the local store
 * while a remote mediator loads from the car service into the database.
 */
package job.photos

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.repository.BaseRepository
import app.repository.BookingPhotoPagingSource
import app.repository.DatabaseHolder
import app.viewmodel.BaseViewModel

class JobPhotoViewModel(
    val bookingId: UUID
): BaseViewModel() {

	/**
	 * A replay of one lets photos pick up the last emitted id even if collection starts after
	 * refresh.
	 */
	private val bookingIds = MutableSharedFlow<UUID>(1)

	@OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
	val photos = bookingIds.flatMapLatest {
		val store = DatabaseHolder.getInstance()
		// Pages hold 20 items with a prefetch distance of 50, and cachedIn keeps loaded pages in
		// the view model scope.
		Pager(
			config = PagingConfig(20, 50),
			pagingSourceFactory = { store.photosPagingSource(bookingId) },
			remoteMediator = BookingPhotoPagingSource(
				bookingId,
				BaseRepository.api.getCarService(),
				BaseRepository.database,
				store::createBookingPhoto
			)
		).flow
	}.cachedIn(viewModelScope)

	init {
		refresh()
	}

	fun refresh() {
		viewModelScope.launch {
			bookingIds.emit(bookingId)
		}
	}
}
