/*
 * Keeps the state of a suspended ChatSyncRepository.syncBookingChats call, which can suspend at
 * three points. invokeSuspend stores the resumed value, flags label as resumed and re-enters
 * syncBookingChats with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ChatRepository", f = "ChatRepository.kt", l = {160, 163, 165}, m = "markBookingPassengerChatsAsRead")
public final class MarkPassengerChatsReadContinuation extends ContinuationImpl {
    public Object savedValue;
    // The list and element fields let state that spans several suspensions over a list survive
    // each one.
    public ArrayList savedList;
    public Object savedElement;
    public Object result;
    public final ChatSyncRepository repository;
    public int label;

    public MarkPassengerChatsReadContinuation(ChatSyncRepository chatRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, while the low bits still hold the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncBookingChats(null, this);
    }
}
