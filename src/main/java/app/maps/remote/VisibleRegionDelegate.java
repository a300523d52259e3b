/*
 * Declares one remote call that returns the map's current VisibleRegion.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public interface VisibleRegionDelegate extends IInterface {
    public VisibleRegion getVisibleRegion() throws RemoteException;
}
