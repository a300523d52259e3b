/*
 * Declares the Binder calls that produce bitmap descriptors, each returning an ObjectWrapper and
 * declaring RemoteException. BitmapDescriptorProxy implements it by sending one transaction per
 * method, and BitmapDescriptorFactoryStub is the abstract receiving side.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PinConfig;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    ObjectWrapper fromPinConfig(PinConfig pinConfig) throws RemoteException;

    ObjectWrapper fromAsset(String assetName) throws RemoteException;

    ObjectWrapper fromResource(int resourceId) throws RemoteException;

    ObjectWrapper getDefaultMarker() throws RemoteException;

    ObjectWrapper defaultMarker(float hue) throws RemoteException;

    ObjectWrapper fromPath(String path) throws RemoteException;

    ObjectWrapper fromFile(String fileName) throws RemoteException;

    ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;
}
