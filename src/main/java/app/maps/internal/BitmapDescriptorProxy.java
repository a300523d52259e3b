/*
 * Client-side proxy that turns each BitmapDescriptorFactoryDelegate call into one Binder
 * transaction on the wrapped IBinder. Every method starts a request parcel with newRequestParcel
 * and writes its single argument, if it has one. It then sends the request under a fixed code
 * through transactForResult and hands the reply parcel to ObjectWrapperFactory.wrap. The codes run
 * from 1 to 8, one per method, and must match what the receiving side dispatches on.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import util.ObjectWrapperFactory;
import com.google.android.gms.maps.model.PinConfig;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final ObjectWrapper fromPinConfig(PinConfig pinConfig) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeParcelable(newRequestParcel, pinConfig);
        // Code 8 is used here, and the reply is passed whole to ObjectWrapperFactory.wrap without
        // being read in this class.
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel, 8));
    }

    @Override
    public final ObjectWrapper fromAsset(String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel, 2));
    }

    @Override
    public final ObjectWrapper fromResource(int i) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel, 1));
    }

    @Override
    public final ObjectWrapper getDefaultMarker() throws RemoteException {
        // Sends an empty request under code 4. Unlike defaultMarker, no hue is written.
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel(), 4));
    }

    @Override
    public final ObjectWrapper defaultMarker(float hue) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The hue float is the whole payload, sent under code 5. No range check is done before
        // sending.
        newRequestParcel.writeFloat(hue);
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel, 5));
    }

    @Override
    public final ObjectWrapper fromPath(String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel, 7));
    }

    @Override
    public final ObjectWrapper fromFile(String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel, 3));
    }

    @Override
    public final ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The Bitmap is written as a Parcelable through ParcelUtils.writeParcelable under code 6.
        ParcelUtils.writeParcelable(newRequestParcel, bitmap);
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel, 6));
    }
}
