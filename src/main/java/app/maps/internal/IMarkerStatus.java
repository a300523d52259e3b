/*
 * Binder contract with id, title and count getters, a clear action and a check against another
 * IMarkerStatus. RemoteMarkerProxy and AbstractStubD build on it.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMarkerStatus extends IInterface {
    void clear() throws RemoteException;

    int getCount() throws RemoteException;

    String getId() throws RemoteException;

    String getTitle() throws RemoteException;

    boolean isSameAs(IMarkerStatus iMarkerStatus) throws RemoteException;
}
