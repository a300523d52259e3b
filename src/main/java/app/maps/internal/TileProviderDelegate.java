/*
 * Declares one Binder call that fetches a map Tile for x, y and z.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface TileProviderDelegate extends IInterface {
    Tile getTile(int x, int y, int z) throws RemoteException;
}
