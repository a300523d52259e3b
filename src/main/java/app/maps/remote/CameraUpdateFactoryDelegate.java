/*
 * Declares the remote calls that turn a camera position, a bounds area with an int, or a point
 * with a zoom into an ObjectWrapper around a remote binder.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    public ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    public ObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int n) throws RemoteException;

    public ObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;
}
