/*
 * Binder interface with two boolean queries, each of which may throw RemoteException.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IFlagDelegate extends IInterface {
    boolean isActive() throws RemoteException;

    boolean isEnabledFlag() throws RemoteException;
}
