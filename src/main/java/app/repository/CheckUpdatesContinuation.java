/*
 * Resume state for a suspended update check on UpdateRepository. invokeSuspend stores the resume
 * value, flags the label and calls checkForUpdates again with this object. The class keeps a
 * RestResponse.Success slot for a response that has to outlive a suspension.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.network.RestResponse;
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.UpdateRepository", f = "UpdateRepository.kt", l = {63, 78, 78, 90}, m = "checkUpdates")
public final class CheckUpdatesContinuation extends ContinuationImpl {

    public UpdateRepository updateRepository;
    public Object resultState;
    public int continuationLabel;
    // Response slot; this class never fills or reads it.
    public RestResponse.Success successResponse;
    public final UpdateRepository repository;

    public CheckUpdatesContinuation(UpdateRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Sets the sign bit without clearing the resume point held in the lower bits.
        this.continuationLabel |= Integer.MIN_VALUE;
        // checkForUpdates takes no arguments besides this continuation. Its return value,
        // suspended marker or result, is passed straight through.
        return repository.checkForUpdates(this);
    }
}
