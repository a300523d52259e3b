/*
 * Abstract binder stub for IMarkerDelegate. Its static asInterface turns an IBinder into a usable
 * delegate.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends RemoteStubBase implements IMarkerDelegate {
    public static IMarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process yields its local object directly. Otherwise calls go
        // through RemoteMarkerDelegateProxy under the same descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof IMarkerDelegate) {
            return (IMarkerDelegate) queryLocalInterface;
        }
        return new RemoteMarkerDelegateProxy(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    protected MarkerDelegateStub() {
        super(null);
    }
}
