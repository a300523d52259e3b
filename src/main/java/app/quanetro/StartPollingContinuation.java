/*
 * Stores the progress of starting polling against a Bluetooth device across suspensions. When
 * resumed, it saves the value and re-enters startPollingImpl with itself, passing null for the
 * device.
 */
package app.quanetro;

import android.bluetooth.BluetoothDevice;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: HaleQuanetroPollRepository.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.quanetro.hale.HaleQuanetroPollRepository", f = "HaleQuanetroPollRepository.kt", l = {118, 121, 165}, m = "startPolling$suspendImpl")
public final class StartPollingContinuation extends ContinuationImpl {
    public final HaleQuanetroPollRepository repository;
    public HaleQuanetroPollRepository savedRepository;
    // Keeps the device reference alive across suspension points; this class never assigns it.
    public BluetoothDevice savedDevice;
    public Object result;
    public int label;
    public StartPollingContinuation(HaleQuanetroPollRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption that startPollingImpl should
        // reuse.
        this.label |= Integer.MIN_VALUE;
        return HaleQuanetroPollRepository.startPollingImpl(this.repository, null, this);
    }
}
