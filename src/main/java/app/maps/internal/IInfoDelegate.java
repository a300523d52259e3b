/*
 * Binder interface of getters for three strings, an int version and a raw HashMap. AbstractStubA
 * builds on it, and every call may throw RemoteException.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashMap;

public interface IInfoDelegate extends IInterface {
    String getDescription() throws RemoteException;

    HashMap getExtras() throws RemoteException;

    String getName() throws RemoteException;

    String getTag() throws RemoteException;

    int getVersion() throws RemoteException;
}
