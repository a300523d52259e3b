/*
 * A RemoteProxy with no methods of its own, built from a binder and a descriptor.
 */
package app.maps.internal;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteProxy {
    public ObjectWrapperProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
