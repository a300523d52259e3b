/*
 * Keeps the state of a ChatSyncRepository call across two suspension points: the repository in
 * L$0, two UUIDs in L$1 and L$2, and the step in label. Each resume stores the value in result,
 * flags label and re-enters hasUnreadChatMessages on this$0.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ChatRepository", f = "ChatRepository.kt", l = {134, 135}, m = "hasPassengerMessages")
public final class HasPassengerMessagesContinuation extends ContinuationImpl {
    public ChatSyncRepository L$0;
    public UUID L$1;
    public UUID L$2;
    public int label;
    public final ChatSyncRepository this$0;
    
    public HasPassengerMessagesContinuation(ChatSyncRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Returns the method's final value, or the suspension marker if it suspends again.
        return this.this$0.hasUnreadChatMessages(null, null, this);
    }
    
    public java.lang.Object result;
}
