package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import m8.ObjectWrapper;

public interface IMapDelegate extends IInterface {
    void cancelAnimation() throws RemoteException;

    void clear() throws RemoteException;

    void destroyView() throws RemoteException;

    String getCopyrightText() throws RemoteException;

    LatLngBounds getLatLngBounds() throws RemoteException;

    float getMaxZoom() throws RemoteException;

    int getMapType() throws RemoteException;

    float getMinZoom() throws RemoteException;

    /**
     * The projection comes back wrapped in an ObjectWrapper rather than as a concrete type.
     */
    ObjectWrapper getProjectionWrapper() throws RemoteException;

    LatLng getCenter() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void recenter() throws RemoteException;

    void toggleCompass() throws RemoteException;

    float getBearing() throws RemoteException;

    float getTilt() throws RemoteException;

    float getZoomLevel() throws RemoteException;

    void requestLayout() throws RemoteException;

    void stopAnimation() throws RemoteException;

    void updateCompass() throws RemoteException;

    void zoomIn() throws RemoteException;
}
