/*
 * Keeps the state of a suspended ChatSyncRepository.markChatMessageRead call. invokeSuspend
 * records the resumed value in result and marks label. It then calls markChatMessageRead with this
 * object so the call can continue from the saved step.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ChatRepository", f = "ChatRepository.kt", l = {139, 142}, m = "readMessage")
public final class ReadMessageContinuation extends ContinuationImpl {
    // Keeps the chat message entity across a suspension, since the call needs it after resuming.
    public ChatMessageEntity savedMessage;
    public Object result;
    public final ChatSyncRepository repository;
    public int label;

    public ReadMessageContinuation(ChatSyncRepository chatRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.markChatMessageRead(null, this);
    }
}
