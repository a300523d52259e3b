/*
 * Binder interface pairing two string getters and a readiness check with start, stop and release
 * calls that return nothing. Every call may throw RemoteException.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILabelDelegate extends IInterface {
    String getKey() throws RemoteException;

    String getValue() throws RemoteException;

    boolean isReady() throws RemoteException;

    void release() throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;
}
