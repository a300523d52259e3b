/*
 * Client side of IMarkerStatus over a binder, built on RemoteProxy in the same way as
 * RemoteMarkerDelegateProxy. It uses fixed transaction codes, reads reply values and then recycles
 * the reply, and sends clear through transactVoid.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteMarkerProxy extends RemoteProxy implements IMarkerStatus {
    @Override
    public final void clear() throws RemoteException {
        transactVoid(newRequestParcel(), 3);
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 5);
        // The count is read as a raw int from the reply before recycling.
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 1);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final String getTitle() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 2);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final boolean isSameAs(IMarkerStatus iMarkerStatus) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The other status object is written into the request ahead of the call. A non-zero int in
        // the reply means the remote side judged the two to be the same.
        ParcelUtils.writeInterface(newRequestParcel, iMarkerStatus);
        Parcel transactForResult = transactForResult(newRequestParcel, 4);
        boolean z = false;
        if (transactForResult.readInt() != 0) {
            z = true;
        }
        transactForResult.recycle();
        return z;
    }

    public RemoteMarkerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
