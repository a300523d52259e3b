/*
 * Binder contract for one marker: getters and setters for position, title, snippet, alpha,
 * rotation, anchors, visibility, clickability and icon, plus info-window and removal actions.
 * RemoteMarkerDelegateProxy implements it by marshalling each call into a Parcel.
 * MarkerDelegateStub.asInterface hands out either a local implementation or that proxy.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import m8.MarkerOptions2;
import m8.ObjectWrapper;

public interface IMarkerDelegate extends IInterface {
    /**
     * Compares against another delegate. The proxy writes the other delegate into the request and
     * reads the answer from the reply.
     */
    boolean equalsMarker(IMarkerDelegate iMarkerDelegate) throws RemoteException;

    /**
     * The icon and the tag come back wrapped in ObjectWrapper rather than as concrete objects.
     */
    ObjectWrapper getIconWrapper() throws RemoteException;

    String getIdString() throws RemoteException;

    int getColor() throws RemoteException;

    float getAlpha() throws RemoteException;

    float getAnchorU() throws RemoteException;

    float getRotation() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    String getSnippet() throws RemoteException;

    ObjectWrapper getTagWrapper() throws RemoteException;

    String getTitleText() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    boolean isDraggable() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setAlphaValue(float f) throws RemoteException;

    /**
     * The proxy writes the two floats in parameter order, so that order is part of the wire
     * format.
     */
    void setAnchor(float f, float f2) throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    void setFlat(boolean z) throws RemoteException;

    void setIcon(ObjectWrapper objectWrapper) throws RemoteException;

    void setInfoWindowAnchor(float f, float f2) throws RemoteException;

    void setMarkerOptions(MarkerOptions2 markerOptions2) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setRotationValue(float f) throws RemoteException;

    void setSnippet(String str) throws RemoteException;

    void setTitle(String str) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setZIndex(float f) throws RemoteException;

    void showInfoWindow() throws RemoteException;

    void setIconOptions(MarkerOptions2 markerOptions2) throws RemoteException;
}
