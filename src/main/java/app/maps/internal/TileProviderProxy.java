/*
 * Sends getTile as one Binder transaction under code 1 and rebuilds the Tile from the reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public final class TileProviderProxy extends RemoteProxy implements TileProviderDelegate {
    public TileProviderProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final Tile getTile(int x, int y, int z) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // x, y and z are written in that order, and the receiving side must read them in the same
        // order.
        newRequestParcel.writeInt(x);
        newRequestParcel.writeInt(y);
        newRequestParcel.writeInt(z);
        Parcel transactForResult = transactForResult(newRequestParcel, 1);
        Tile tile = (Tile) ParcelUtils.readParcelable(transactForResult, Tile.CREATOR);
        transactForResult.recycle();
        return tile;
    }
}
