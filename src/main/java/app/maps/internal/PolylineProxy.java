/*
 * Client-side proxy that sends each PolylineDelegate call as one Binder transaction on the wrapped
 * IBinder. Setters build a request with newRequestParcel, write their argument and send it through
 * transactVoid. Getters send an empty request through transactForResult, read one value from the
 * reply and recycle the reply before returning. Codes 1 to 24 are each used by exactly one method.
 * The argument and result types must match what the receiving side reads and writes, or every
 * value after the first mismatch comes out wrong.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import util.ObjectWrapperFactory;
import wrapper.MarkerOptions2;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class PolylineProxy extends RemoteProxy implements PolylineDelegate {
    public PolylineProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final void addPoint(LatLng latLng) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The LatLng goes through ParcelUtils.writeParcelable under code 3. getPosition reads the
        // same type back with LatLng.CREATOR.
        ParcelUtils.writeParcelable(newRequestParcel, latLng);
        transactVoid(newRequestParcel, 3);
    }

    @Override
    public final void setZIndex(double d) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // A double, not a float, is written, so the remote side must read 8 bytes here. getZIndex
        // reads it back as a double under code 6.
        newRequestParcel.writeDouble(d);
        transactVoid(newRequestParcel, 5);
    }

    @Override
    public final void setWrappedListener(MarkerOptions2 markerOptions2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The listener is sent as a strong interface, so the remote side receives a binder it can
        // call back through.
        ParcelUtils.writeStrongInterface(newRequestParcel, markerOptions2);
        transactVoid(newRequestParcel, 23);
    }

    @Override
    public final void setColor(int i) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        transactVoid(newRequestParcel, 9);
    }

    @Override
    public final void setCapType(int i) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        // Code 11 carries one int. The start cap is read back by getStartCapType under code 18.
        transactVoid(newRequestParcel, 11);
    }

    @Override
    public final void setPoints(List list) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // writeTypedList writes the size and then each Parcelable element. A null list is written
        // as -1.
        newRequestParcel.writeTypedList(list);
        transactVoid(newRequestParcel, 21);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 16);
        ClassLoader classLoader = ParcelUtils.classLoader;
        boolean z = true;
        // Any nonzero reply int reads as true. For example, 1 or 2 gives true, and only 0 gives
        // false.
        if (transactForResult.readInt() == 0) {
            z = false;
        }
        // The value is read before recycle, because a recycled parcel may be reused and must not
        // be read.
        transactForResult.recycle();
        return z;
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Booleans travel as ints, 1 for true and 0 for false, which matches how isVisible and
        // isClickable decode them.
        newRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(newRequestParcel, 19);
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ClassLoader classLoader = ParcelUtils.classLoader;
        newRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(newRequestParcel, 15);
    }

    @Override
    public final double getZIndex() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 6);
        double readDouble = transactForResult.readDouble();
        transactForResult.recycle();
        return readDouble;
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 8);
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getMiterLimit() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 14);
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final int getColor() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 12);
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final int getJointType() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 10);
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final int getStartCapType() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 18);
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getWrappedTag() throws RemoteException {
        // The reply is passed whole to ObjectWrapperFactory.wrap and is not recycled in this
        // method.
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel(), 24));
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 2);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 4);
        // ParcelUtils.readParcelable rebuilds the position from the reply using LatLng.CREATOR.
        LatLng latLng = (LatLng) ParcelUtils.readParcelable(transactForResult, LatLng.CREATOR);
        transactForResult.recycle();
        return latLng;
    }

    @Override
    public final void remove() throws RemoteException {
        // Sends code 1 with an empty request, and nothing is read back.
        transactVoid(newRequestParcel(), 1);
    }

    @Override
    public final ArrayList getPattern() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 22);
        // createTypedArrayList returns null when the reply holds -1 for the length, so callers can
        // get null rather than an empty list.
        ArrayList createTypedArrayList = transactForResult.createTypedArrayList(PatternItem.CREATOR);
        transactForResult.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setWidth(float f) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeFloat(f);
        transactVoid(newRequestParcel, 7);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 20);
        ClassLoader classLoader = ParcelUtils.classLoader;
        boolean z = true;
        if (transactForResult.readInt() == 0) {
            z = false;
        }
        transactForResult.recycle();
        return z;
    }

    @Override
    public final boolean equalsRemote(PolylineDelegate polylineDelegate) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The other delegate is sent as a binder, so the remote side decides equality. A reply int
        // of 0 means false, and any other value means true.
        ParcelUtils.writeStrongInterface(newRequestParcel, polylineDelegate);
        Parcel transactForResult = transactForResult(newRequestParcel, 17);
        boolean z = true;
        if (transactForResult.readInt() == 0) {
            z = false;
        }
        transactForResult.recycle();
        return z;
    }

    @Override
    public final void setMiterLimit(float f) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeFloat(f);
        // Code 13 pairs with getMiterLimit under code 14.
        transactVoid(newRequestParcel, 13);
    }
}
