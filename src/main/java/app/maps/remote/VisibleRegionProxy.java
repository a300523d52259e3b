/*
 * Client side of VisibleRegionDelegate. It sends an empty request under code 3 and reads one
 * VisibleRegion from the reply using its CREATOR.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

import app.maps.internal.ParcelUtils;
import app.maps.internal.RemoteProxy;

public final class VisibleRegionProxy extends RemoteProxy implements VisibleRegionDelegate {

	public VisibleRegionProxy(IBinder binder, String asset) {
		super(binder, asset);
	}

	@Override
	public final VisibleRegion getVisibleRegion() throws RemoteException {
		Parcel object = transactForResult(newRequestParcel(), 3);
		VisibleRegion region = (VisibleRegion)ParcelUtils.readParcelable(object, VisibleRegion.CREATOR);
		// The reply parcel is recycled only after the region has been read from it.
		object.recycle();
		return region;
	}
}
