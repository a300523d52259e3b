/*
 * Invoking it with a ChatApi fetches controller messages using the request currently held by the
 * mediator.
 */
package app.paging

import app.network.ChatApi
import app.paging.ChatMessagesRemoteMediator as ChatControllerMessagesRemoteMediator

class ChatControllerMessagesFetchCoroutine(
    private val mediator: ChatControllerMessagesRemoteMediator<Any>
) {

    suspend operator fun invoke(api: ChatApi) =
        api.getControllerMessages(mediator.request)
}
