/*
 * Declares the remote map-view calls. Initialize with a wrapped context and GoogleMapOptions,
 * create the view as an ObjectWrapper, and request the map through OnMapReadyCallback. Lifecycle
 * events and saved-state bundles are forwarded by name; the interface itself imposes no call
 * order.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import dynamic.MarkerOptions2;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.maps.OnMapReadyCallback;

public interface MapViewDelegate extends IInterface {

    void onCreate(Bundle bundle) throws RemoteException;

    /**
     * Context and fragment travel as MarkerOptions2 wrappers, the same wrapper MapEventStub uses
     * for info-window results.
     */
    ObjectWrapper createMapView(MarkerOptions2 context, MarkerOptions2 fragment, Bundle bundle) throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

    void initialize(MarkerOptions2 context, GoogleMapOptions options, Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
