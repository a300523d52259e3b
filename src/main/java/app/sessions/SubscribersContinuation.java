/*
 * Continuation frame for EntityRepository.getRegisteredSubscribers. The key, both maps, the mutex,
 * the current entry and the iterator hold that method's locals while it is suspended, so a resume
 * picks up the loop where it stopped.
 */
package app.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies", f = "FirebaseSessionsDependencies.kt", l = {124}, m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions")
public final class SubscribersContinuation extends ContinuationImpl {

    public final EntityRepository owner;

    // Each field is written before a suspension and read back on resume.
    public Object key;
    public Map subscribers;
    public Map registry;
    public Mutex mutex;
    public BookingContinuation.Entry entry;
    public Iterator iterator;

    public int label;

    public SubscribersContinuation(final EntityRepository repository, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label tells getRegisteredSubscribers this is a resume rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.getRegisteredSubscribers(this);
    }
}
