/*
 * Declares the remote UI controls for location, compass and zoom, each a one-way call with no
 * result.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void resetMyLocation() throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void showCurrentLocation() throws RemoteException;

    void zoomIn() throws RemoteException;

    void zoomOut() throws RemoteException;
}
