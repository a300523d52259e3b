/*
 * Collects navigation effects from the event coordinator and routes them. Chat events open either
 * the controller chat or a passenger chat, and driver news switches the activity state. Only
 * UiEffect.Navigation instances reach the when, and any other navigation effect is ignored.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.db.data.events.Chat
import com.telsaria.taxi.mobile.driver.db.data.events.DriverNews
import com.telsaria.taxi.mobile.driver.db.data.events.UiEffect
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import logging.LogMasker
import kotlinx.coroutines.flow.filterIsInstance

suspend fun MainActivityViewModel.observingNavigateEventsJob() {
    eventCoordinator.uiEffects
        .filterIsInstance<UiEffect.Navigation>()
        .collect { event ->
            when (event) {
                is Chat -> {
                    val chatEvent = event.chatEvent
                    if (chatEvent.isController) {
                        // Controller chats need a non-null ownerId; the !! throws if the message
                        // has none.
                        showChatControllerFragment(ownerId = chatEvent.chatMessage.ownerId!!)
                    } else {
                        // Values are read before launch so the job uses those of this event.
                        val ownerId = chatEvent.chatMessage.ownerId!!
                        val chatId = chatEvent.chatMessage.chatId
                        val passengerName = chatEvent.chatMessage.passengerName.orEmpty()
                        // The passenger chat opens in its own coroutine, so collect goes on to the
                        // next effect without waiting for openPassengerChat.
                        launch {
                            openPassengerChat(ownerId, chatId, passengerName)
                        }
                    }
                }
                is DriverNews -> {
                    LogMasker.w("showDriverNews")
                    setState(MainActivity.State.DriverNews)
                }
                else -> {}
            }
        }
}
