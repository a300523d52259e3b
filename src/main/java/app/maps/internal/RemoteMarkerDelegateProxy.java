/*
 * Client side of IMarkerDelegate over a binder. Each method takes a request parcel from
 * RemoteProxy that already carries the interface token, writes its arguments in a fixed order, and
 * sends it under a fixed transaction code. Getters read one value from the reply and then recycle
 * it. Setters and actions use transactVoid, which recycles both parcels. The codes and the
 * argument order must match the remote dispatcher exactly, or calls reach the wrong handler or
 * misread data.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import a5.ObjectWrapperFactory;
import m8.MarkerOptions2;
import m8.ObjectWrapper;

public final class RemoteMarkerDelegateProxy extends RemoteProxy implements IMarkerDelegate {
    @Override
    public final LatLng getPosition() throws RemoteException {
        // The LatLng is rebuilt from the reply with LatLng.CREATOR. The reply is recycled only
        // after that read, because the object is unmarshalled from it.
        Parcel transactForResult = transactForResult(newRequestParcel(), 4);
        LatLng latLng = (LatLng) ParcelUtils.readParcelable(transactForResult, LatLng.CREATOR);
        transactForResult.recycle();
        return latLng;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 8);
        // The string is read before recycle, because a recycled parcel must not be read again.
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final String getTitleText() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 2);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        // Actions with no result still wait for the reply, so a remote exception surfaces here
        // through readException.
        transactVoid(newRequestParcel(), 12);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        // Booleans travel as ints, and any non-zero value reads as true.
        Parcel transactForResult = transactForResult(newRequestParcel(), 21);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        boolean z = false;
        if (transactForResult.readInt() != 0) {
            z = true;
        }
        transactForResult.recycle();
        return z;
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 13);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        boolean z = false;
        if (transactForResult.readInt() != 0) {
            z = true;
        }
        transactForResult.recycle();
        return z;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 10);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        boolean z = false;
        if (transactForResult.readInt() != 0) {
            z = true;
        }
        transactForResult.recycle();
        return z;
    }

    @Override
    public final void remove() throws RemoteException {
        transactVoid(newRequestParcel(), 11);
    }

    @Override
    public final void setAnchor(float f, float f2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // Both floats are written in parameter order, and the remote side reads them back in the
        // same order.
        newRequestParcel.writeFloat(f);
        newRequestParcel.writeFloat(f2);
        transactVoid(newRequestParcel, 19);
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // true is sent as 1 and false as 0, which matches how the getters decode booleans.
        newRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(newRequestParcel, 20);
    }

    @Override
    public final void setInfoWindowAnchor(float f, float f2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeFloat(f);
        newRequestParcel.writeFloat(f2);
        transactVoid(newRequestParcel, 24);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The position is written with ParcelUtils.writeParcelable so that the remote side can
        // rebuild the LatLng.
        ParcelUtils.writeParcelable(newRequestParcel, latLng);
        transactVoid(newRequestParcel, 3);
    }

    @Override
    public final void setSnippet(String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // A null string is written as the Parcel null marker and arrives as null.
        newRequestParcel.writeString(str);
        transactVoid(newRequestParcel, 7);
    }

    @Override
    public final void setTitle(String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        transactVoid(newRequestParcel, 5);
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        newRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(newRequestParcel, 9);
    }

    @Override
    public final boolean equalsMarker(IMarkerDelegate iMarkerDelegate) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The other delegate is written with ParcelUtils.writeInterface ahead of the call. A
        // non-zero int in the reply means equal.
        ParcelUtils.writeInterface(newRequestParcel, iMarkerDelegate);
        Parcel transactForResult = transactForResult(newRequestParcel, 16);
        boolean z = false;
        if (transactForResult.readInt() != 0) {
            z = true;
        }
        transactForResult.recycle();
        return z;
    }

    @Override
    public final float getRotation() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 23);
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final int getColor() throws RemoteException {
        // The int is returned exactly as the remote side sent it, with no range check.
        Parcel transactForResult = transactForResult(newRequestParcel(), 17);
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final boolean isDraggable() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 15);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        boolean z = false;
        if (transactForResult.readInt() != 0) {
            z = true;
        }
        transactForResult.recycle();
        return z;
    }

    @Override
    public final float getAlpha() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 26);
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final ObjectWrapper getTagWrapper() throws RemoteException {
        // The reply parcel is passed to ObjectWrapperFactory.wrap as it is; this method neither
        // reads nor recycles it.
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel(), 30));
    }

    @Override
    public final float getAnchorU() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 28);
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final ObjectWrapper getIconWrapper() throws RemoteException {
        return ObjectWrapperFactory.wrap(transactForResult(newRequestParcel(), 34));
    }

    @Override
    public final String getIdString() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequestParcel(), 6);
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    /**
     * The single-float setters all share one shape, one writeFloat followed by a void transaction,
     * and differ only in the code.
     */
    @Override
    public final void setAlphaValue(float f) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeFloat(f);
        transactVoid(newRequestParcel, 22);
    }

    @Override
    public final void setFlat(boolean z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        newRequestParcel.writeInt(z ? 1 : 0);
        transactVoid(newRequestParcel, 14);
    }

    @Override
    public final void setIconOptions(MarkerOptions2 markerOptions2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // Option objects and icon wrappers are sent with ParcelUtils.writeInterface, the same path
        // that is used for delegates.
        ParcelUtils.writeInterface(newRequestParcel, markerOptions2);
        transactVoid(newRequestParcel, 33);
    }

    @Override
    public final void setMarkerOptions(MarkerOptions2 markerOptions2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeInterface(newRequestParcel, markerOptions2);
        transactVoid(newRequestParcel, 29);
    }

    @Override
    public final void setRotationValue(float f) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeFloat(f);
        transactVoid(newRequestParcel, 25);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeFloat(f);
        transactVoid(newRequestParcel, 27);
    }

    @Override
    public final void setIcon(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtils.writeInterface(newRequestParcel, objectWrapper);
        transactVoid(newRequestParcel, 18);
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        // Takes no arguments, so the request holds only the interface token.
        transactVoid(newRequestParcel(), 1);
    }

    public RemoteMarkerDelegateProxy(IBinder iBinder, String str) {
        // The binder and descriptor go to RemoteProxy, and the descriptor is the token written at
        // the front of every request.
        super(iBinder, str);
    }
}
