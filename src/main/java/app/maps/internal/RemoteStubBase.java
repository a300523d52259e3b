/*
 * Base for Binder receiving objects. It registers itself as its own interface and routes incoming
 * transactions to dispatchTransaction, which subclasses override to handle their codes.
 */
package app.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBase extends Binder implements IInterface {
    public RemoteStubBase(String str) {
        attachInterface(this, str);
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 go first to Binder's own onTransact. Codes at or below that value
        // must carry this object's interface token, and enforceInterface throws SecurityException
        // on a mismatch.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2);
    }

    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }
}
