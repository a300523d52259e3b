/*
 * Wraps a MessageSeparatorsFlow and maps each paging action it emits through paging.mapItems with
 * MessageTransform. This widens the item type from ChatState.MessageItem to ChatState. Nothing
 * runs until collect subscribes upstream with a fresh MessageMappedCollector.
 */
package app.chat.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import paging.ExhaustionBehavior
import paging.SetMeterDataAction

class MessageMappedFlow(
    private val upstream: MessageSeparatorsFlow
) : Flow<SetMeterDataAction<ChatState>> {

    override suspend fun collect(collector: FlowCollector<SetMeterDataAction<ChatState>>) {
        upstream.collect(MessageMappedCollector(collector))
    }

    private class MessageMappedCollector(
        private val downstream: FlowCollector<SetMeterDataAction<ChatState>>
    ) : FlowCollector<SetMeterDataAction<ChatState.MessageItem>> {
        override suspend fun emit(value: SetMeterDataAction<ChatState.MessageItem>) {
            // A new MessageTransform is built for every action, so no transform state carries from
            // one action to the next.
            downstream.emit(
                paging.mapItems(
                    action = value,
                    exhaustionBehavior = ExhaustionBehavior.FULLY_COMPLETE,
                    f = MessageTransform()
                )
            )
        }

    }

}
