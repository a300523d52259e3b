/*
 * Declares the remote map interface that the app drives. The add methods take options objects and
 * return remote handles for the shapes and markers created. Camera calls take an ObjectWrapper,
 * the same type CameraUpdateFactoryDelegate returns. getUiSettings and getProjection return
 * UiSettingsDelegate and VisibleRegionDelegate, which UiSettingsProxy and VisibleRegionProxy
 * implement. Most listener setters take types that MapEventStub casts itself to when it dispatches
 * incoming callbacks.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import com.google.android.gms.dynamic.ObjectWrapper;

import app.maps.internal.IMarkerDelegate;
import mapsinternal.PolygonHandle;
import app.maps.internal.PolylineDelegate;
import mapsinternal.PolylineHandle;

import com.google.android.gms.maps.GoogleMap.CancelableCallback;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import maplisteners.OnMarkerDragEndListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener;
import com.google.android.gms.maps.GoogleMap.OnPoiClickListener;

public interface GoogleMapDelegate extends IInterface {

    PolylineHandle addPolyline(PolylineOptions options) throws RemoteException;

    PolygonHandle addPolygon(PolygonOptions options) throws RemoteException;

    /**
     * The returned IMarkerDelegate is the same kind of handle that MapEventStub rebuilds from
     * callback binders to make a Marker.
     */
    IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    PolylineDelegate addCircle(CircleOptions options) throws RemoteException;

    void clear() throws RemoteException;

    /**
     * This overload also takes a CancelableCallback; the overload without one is declared just
     * below.
     */
    void animateCamera(ObjectWrapper cu, CancelableCallback callback) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    void moveCamera(ObjectWrapper cu) throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void animateCamera(ObjectWrapper cu) throws RemoteException;
    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    /**
     * Returns a boolean result from the remote side for the given style options.
     */
    boolean setMapStyle(MapStyleOptions mapStyleOptions) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    /**
     * The callback passed here is one that MapEventStub serves when dist is 5.
     */
    void setOnMapLoadedCallback(OnMapLoadedCallback listener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    void setOnMarkerDragEndListener(OnMarkerDragEndListener listener) throws RemoteException;

    /**
     * The drag listener is one that MapEventStub serves when dist is 3, with transaction codes 1,
     * 2 and 3 for start, drag and end.
     */
    void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

    /**
     * The adapter is one that MapEventStub serves when dist is 4, which answers with a wrapped
     * result instead of a flag.
     */
    void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException;

    void setOnPoiClickListener(OnPoiClickListener listener) throws RemoteException;

    VisibleRegionDelegate getProjection() throws RemoteException;

    void setPadding(int left, int top, int right) throws RemoteException;
}
