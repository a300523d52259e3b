/*
 * Passes each paging action from upstream through paging.insertSeparators before handing it
 * downstream, keeping the ChatState.MessageItem item type. The work is lazy: each collect
 * subscribes upstream with its own collector.
 */
package app.chat.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import paging.SetMeterDataAction

class MessageSeparatorsFlow(
    private val upstream: Flow<SetMeterDataAction<ChatState.MessageItem>>
) : Flow<SetMeterDataAction<ChatState.MessageItem>> {

    override suspend fun collect(collector: FlowCollector<SetMeterDataAction<ChatState.MessageItem>>) {

        upstream.collect(MessageSeparatorsCollector(collector))
    }

    private class MessageSeparatorsCollector(
        private val downstream: FlowCollector<SetMeterDataAction<ChatState.MessageItem>>
    ) : FlowCollector<SetMeterDataAction<ChatState.MessageItem>> {
        override suspend fun emit(value: SetMeterDataAction<ChatState.MessageItem>) {
            // A new StatusController is built for every action, so no separator state carries from
            // one action to the next.
            downstream.emit(
                paging.insertSeparators(
                    action = value,
                    separatorIndicatorBuilder = StatusController()
                )
            )
        }

    }

}
