/*
 * Lets ChatSyncRepository.sendChatAndSync suspend and resume. owner keeps the repository, result
 * receives each resumed value, and invokeSuspend flags the resume and calls sendChatAndSync again
 * with this frame as its continuation.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for ChatSyncRepository.sendChatAndSync. The jobId and messageId fields survive
 * between its two suspension points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ChatRepository", f = "ChatRepository.kt", l = {172, 186}, m = "sendPassengerMessage")
public final class SendPassengerMessageContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public UUID jobId;
    public UUID messageId;
    public ChatSyncRepository owner;

    public final ChatSyncRepository chatRepository;

    // The completion is the caller's continuation, so the final result reaches that caller once
    // sendChatAndSync returns a value instead of suspending.
    public SendPassengerMessageContinuation(ChatSyncRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.chatRepository = chatRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return chatRepository.sendChatAndSync(null, null, null, this);
    }
}
