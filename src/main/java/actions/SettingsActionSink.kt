package actions

import app.settings2.SettingItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries the settings list's user actions to whoever collects events; a send never suspends.
 */
class SettingsActionSink {
    private val channel = Channel<Event>(Channel.UNLIMITED)

    val events: Flow<Event> get() = channel.receiveAsFlow()

    fun send(event: Event) {
        channel.trySend(event)
    }

    sealed class Event {
        class Selected(val item: SettingItem) : Event()
    }
}
