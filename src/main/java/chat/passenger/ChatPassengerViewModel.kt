/*
 * Adapts the shared chat message view model to one passenger conversation, identified by ownerId
 * and an optional bookingId. Messages come from a pager whose remote mediator and paging source
 * both use the chat repository's jobProcessor, and sending goes through the same processor. The
 * title is either the given default name or the passenger's name found in the current driver's
 * bookings. An optional watcher clears the draft being edited when the active booking changes.
 */
package chat.passenger

import androidx.lifecycle.SavedStateHandle
import app.chat.state.ChatMessagesViewModel
import app.core.AppPrefs
import app.core.CoordinatorHolder
import app.paging.OwnerRemoteMediator
import domain.BookingUseCasesHolder
import app.repository.DriverRequestAction
import app.repository.ChatRepositoryHolder
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import java.util.UUID

class ChatPassengerViewModel(
    savedStateHandle: SavedStateHandle,
    val ownerId: UUID,
    val bookingId: UUID?,
    collectBookingId: UUID?,
    val defaultName: String,
    val sendAllowed: Boolean,
) : ChatMessagesViewModel(
    savedStateHandle,
    ChatMessageType.PASSENGER
) {

    override fun isAvailable(): Boolean = sendAllowed

    // A blank default name is replaced by the passenger's name from the bookings
    override fun observeTemplateTitles(): Flow<String> = flow {
        if (!defaultName.isBlank()) {
            emit(defaultName)
            return@flow
        }
        // Only the first emission is read, so the title does not follow later booking updates; a
        // passenger who appears in several bookings is kept once per id.
        val passengers = BookingUseCasesHolder.bookingUseCases.observeCurrentDriver()
            .first().flatMap { it.passengers }
            .distinctBy { it.id }
        // With no matching passenger, the blank default name is emitted unchanged.
        val title = passengers.firstOrNull { it.id == ownerId }?.name ?: defaultName
        emit(title)
    }

    override fun observeMessages(sortOrder: String?): Flow<PagingData<ChatMessageEntity>> {
        val jobProcessor = ChatRepositoryHolder.jobProcessor
        // Pages hold 20 items, and a further load starts once 50 or fewer loaded items remain
        // before the end being scrolled toward.
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 50),
            remoteMediator = OwnerRemoteMediator(ownerId, bookingId, jobProcessor),
            pagingSourceFactory = DriverRequestAction(sortOrder, jobProcessor, ownerId, bookingId)
        ).flow
    }

    override suspend fun sendMessage(text: String) {
        ChatRepositoryHolder.jobProcessor.sendChatAndSync(
            ownerId = ownerId,
            bookingId = bookingId,
            text = text
        )
    }

    override fun isTemplatesAllowed(settings: DriverSettings): Boolean = sendAllowed

    override fun isChatAllowed(settings: DriverSettings): Boolean =
        settings.sendTemplatesToClientsOnly

    override fun reloadTemplates() {
        launch {
            val coordinator = CoordinatorHolder.coordinator()
            // A missing, blank or malformed DRIVER_ID makes the lookup below throw.
            val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
                ?.takeIf { it.isNotBlank() }
                ?.let { UUID.fromString(it) }
            val keys = AppNotification.GroupKey.Chat(
                driverId!!, ownerId, bookingId
            )
            coordinator.dismissGroup(keys)
        }
    }

    init {
        collectBookingId?.let {
            launch {
                BookingUseCasesHolder.bookingUseCases.observeActiveBookings().collectLatest {
                    // A null active booking also differs from the collected id, so it clears the
                    // draft too.
                    if (it?.id != collectBookingId)
                        clearEditMessage()
                }
            }
        }
    }
}
