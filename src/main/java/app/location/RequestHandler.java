/*
 * Does one of two jobs chosen by caseIndex, with arg holding that job's input. Index 0 handles a
 * location settings response: any location callback already stored in LocationLiveData is passed
 * to the fused client's a method and a warning is logged. A new LocationResultCallback is then
 * passed with the request and the main looper to the client's e method and stored for the next
 * call. Any other index turns a Boolean event into an Enabled event for a ScreenStore.
 */
package app.location;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import logging.LogMasker;
import app.ui.ScreenStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestHandler implements Function1 {
    public final Object arg;
    public final int caseIndex;

    /**
     * arg must be a LocationRequest when caseIndex is 0 and a ScreenStore otherwise; a wrong type
     * surfaces as ClassCastException only when invoke runs.
     */
    public RequestHandler(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object eventObject) {
        switch (this.caseIndex) {
            case 0:
                LocationRequest request = (LocationRequest) this.arg;
                // The settings response is only cast here; none of its contents are read.
                com.google.android.gms.location.LocationSettingsResponse locationEvent = (com.google.android.gms.location.LocationSettingsResponse) eventObject;
                LocationLiveData liveData = LocationLiveData.instance;
                liveData.getClass();
                // Null on the first call, so the handing back of an old callback and the warning
                // are skipped then.
                LocationResultCallback callback = LocationLiveData.fusedCallback;
                if (callback != null) {
                    liveData.getClass();
                    ((com.google.android.gms.location.FusedLocationProviderClient) LocationLiveData.fusedClient.getValue()).a(callback);
                    LogMasker logMaskerInstance = LogMasker.instance;
                    Object[] args = new Object[0];
                    logMaskerInstance.getClass();
                    LogMasker.logWarning("Provider removed", args);
                }
                LocationResultCallback newCallback = new LocationResultCallback();
                ((com.google.android.gms.location.FusedLocationProviderClient) LocationLiveData.fusedClient.getValue()).e(request, newCallback, Looper.getMainLooper());
                // Stored after it has been passed to the client, so a later call finds it and
                // hands it back before registering a replacement.
                LocationLiveData.fusedCallback = newCallback;
                return Unit.INSTANCE;
            default:
                ScreenStore store = (ScreenStore) this.arg;
                // Unboxing throws NullPointerException if the event is null.
                boolean isEnabled = (Boolean) eventObject;
                store.dispatch(new ScreenStore.Event.Enabled(isEnabled));
                return Unit.INSTANCE;
        }
    }
};
