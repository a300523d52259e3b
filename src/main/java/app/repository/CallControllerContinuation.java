/*
 * Keeps the state of a suspended VoiceRequestRepository.checkVoiceRequest call. invokeSuspend
 * records the resumed value in result, flags label as resumed and re-enters checkVoiceRequest with
 * this object as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.VoipRepository", f = "VoipRepository.kt", l = {29, 29}, m = "callController")
public final class CallControllerContinuation extends ContinuationImpl {
    // Holds the repository reference across a suspension.
    public VoiceRequestRepository savedRepository;
    public Object result;
    public final VoiceRequestRepository repository;
    public int label;

    public CallControllerContinuation(VoiceRequestRepository voipRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = voipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the current step in the low bits readable.
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkVoiceRequest(this);
    }
}
