/*
 * Reads feature metadata from a remote IFeatureDelegate over Binder. The descriptor is fixed in
 * the constructor. Each getter sends an empty request under its own code (1 version, 2
 * description, 3 tag, 4 name, 5 extras), reads one value from the reply and recycles the reply
 * before returning. FeatureStyleStub builds one of these when the binder it receives has no local
 * implementation.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public final class FeatureDelegateProxy extends RemoteProxy implements IInfoDelegate {
    public FeatureDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IFeatureDelegate");
    }

    public final int getVersion() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 1);
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    public final String getName() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 4);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    public final String getDescription() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 2);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    public final String getTag() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 3);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    public final HashMap getExtras() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 5);
        // The map is read with ParcelUtils.classLoader so that its values can be rebuilt. The raw
        // HashMap type is returned without a type check.
        HashMap readHashMap = transactForResult.readHashMap(ParcelUtils.classLoader);
        transactForResult.recycle();
        return readHashMap;
    }
}
