/*
 * Keeps the suspended state of loadDriverState on a BookingSyncService. On each resume the outcome
 * goes into data and the method is re-entered with this object, which continues from the point in
 * state.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Driver;
import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings;
import com.telsaria.taxi.mobile.driver.network.RestResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository", f = "StateRepository.kt", l = {75, 79, 80, 82, 83, 85}, m = "getDriverState")
public final class GetDriverStateContinuation extends ContinuationImpl {
    public Object result;
    // The settings, driver and response slots let the re-entered method keep what earlier steps
    // produced across later suspensions; this class only holds them.
    public CommonSettings settings;
    public Object data;
    public int state;
    public Driver driver;
    public RestResponse response;

    public GetDriverStateContinuation(BookingSyncService stateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.loadDriverState(null, this);
    }

    public final BookingSyncService owner;
}
