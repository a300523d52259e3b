/*
 * Client side of UiSettingsDelegate. Each method gets a request parcel from newRequestParcel,
 * writes exactly one int, and sends it with transactVoid under a fixed numeric code, reading no
 * reply. setCompassEnabled writes 1 for true and 0 for false. The other methods always write 0.
 * The codes and the single-int payload must match what the receiving side expects.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.internal.ParcelUtils;
import app.maps.internal.RemoteProxy;

public final class UiSettingsProxy extends RemoteProxy implements UiSettingsDelegate{

	public UiSettingsProxy(IBinder binder, String asset) {
		super(binder, asset);
	}

	@Override
	public final void resetMyLocation() throws RemoteException {
		Parcel object = this.newRequestParcel();
		ClassLoader cl = ParcelUtils.classLoader;
		object.writeInt(0);
		// Code 18 selects the remote method; the 0 is the only payload.
		this.transactVoid(object, 18);
	}

	@Override
	public final void setCompassEnabled(boolean bl) throws RemoteException {
		Parcel object = this.newRequestParcel();
		ClassLoader cl = ParcelUtils.classLoader;
		// For example, setCompassEnabled(true) sends 1 under code 8.
		object.writeInt(bl?1:0);
		this.transactVoid(object, 8);
	}

	@Override
	public final void showCurrentLocation() throws RemoteException {
		Parcel object = this.newRequestParcel();
		ClassLoader cl = ParcelUtils.classLoader;
		object.writeInt(0);
		this.transactVoid(object, 16);
	}

	@Override
	public final void zoomIn() throws RemoteException {
		Parcel object = this.newRequestParcel();
		ClassLoader cl = ParcelUtils.classLoader;
		object.writeInt(0);
		// Zoom in and zoom out differ only in their codes, 2 and 1.
		this.transactVoid(object, 2);
	}

	@Override
	public final void zoomOut() throws RemoteException {
		Parcel object = this.newRequestParcel();
		ClassLoader cl = ParcelUtils.classLoader;
		object.writeInt(0);
		this.transactVoid(object, 1);
	}
}
