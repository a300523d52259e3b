/*
 * Declares the Binder calls for a map marker, mixing property reads with commands that act on its
 * info window and its lifecycle. Every method declares RemoteException.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface {
    float getOpacity() throws RemoteException;

    float getRotation() throws RemoteException;

    int getIndex() throws RemoteException;

    String getTitle() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    void activate() throws RemoteException;

    void deactivate() throws RemoteException;

    void refresh() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    void destroy() throws RemoteException;

    boolean isDraggable() throws RemoteException;

    boolean isFlat() throws RemoteException;
}
