/*
 * Declares the Binder calls for a map polyline. It pairs setters and getters for the drawing
 * properties with calls that change the points, the listener, the tag wrapper and the polyline's
 * removal. PolylineProxy sends each call as one transaction, and PolylineStub is the abstract
 * receiving side.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrapper.MarkerOptions2;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public interface PolylineDelegate extends IInterface {
    void addPoint(LatLng latLng) throws RemoteException;

    void setZIndex(double d) throws RemoteException;

    void setWrappedListener(MarkerOptions2 markerOptions2) throws RemoteException;

    void setColor(int i) throws RemoteException;

    void setCapType(int i) throws RemoteException;

    /**
     * The list is raw, and the proxy writes it with writeTypedList, so its elements must be
     * Parcelable.
     */
    void setPoints(List list) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    double getZIndex() throws RemoteException;

    float getWidth() throws RemoteException;

    float getMiterLimit() throws RemoteException;

    int getColor() throws RemoteException;

    int getJointType() throws RemoteException;

    int getStartCapType() throws RemoteException;

    ObjectWrapper getWrappedTag() throws RemoteException;

    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void remove() throws RemoteException;

    ArrayList getPattern() throws RemoteException;

    void setWidth(float f) throws RemoteException;

    boolean isClickable() throws RemoteException;

    /**
     * Compares against another delegate on the remote side, not by local reference.
     */
    boolean equalsRemote(PolylineDelegate polylineDelegate) throws RemoteException;

    void setMiterLimit(float f) throws RemoteException;
}
