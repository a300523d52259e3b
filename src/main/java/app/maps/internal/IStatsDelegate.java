/*
 * Binder interface of getters for three ints, a raw List and two booleans, each of which may throw
 * RemoteException.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IStatsDelegate extends IInterface {
    int getCount() throws RemoteException;

    List getItems() throws RemoteException;

    int getLimit() throws RemoteException;

    int getSize() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    boolean isVisible() throws RemoteException;
}
