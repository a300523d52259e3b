/*
 * Client side of CameraUpdateFactoryDelegate over a binder. Each method fills a request parcel
 * from newRequestParcel, writes its arguments in a fixed order, and sends it with
 * transactForResult under a numeric code. It then reads one strong binder from the reply, wraps it
 * with ObjectWrapper.wrap and recycles the reply. The argument order and codes must match what the
 * receiving side reads.
 */
package app.maps.remote;

import com.google.android.gms.dynamic.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.ObjectWrapper;

import app.maps.internal.ParcelUtils;
import app.maps.internal.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {

	public CameraUpdateFactoryProxy(IBinder binder, String asset) {
		super(binder, asset);
	}

	@Override
	public final ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
		Parcel parcel = newRequestParcel();
		ParcelUtils.writeParcelable(parcel, cameraPosition);
		// Code 7 selects the remote method; the reply parcel is owned here and recycled once the
		// binder is read.
		Parcel object = transactForResult(parcel, 7);
		ObjectWrapper result = ObjectWrapper.wrap(object.readStrongBinder());
		object.recycle();
		return result;
	}

	@Override
	public final ObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int n) throws RemoteException {
		// Arguments go in bounds-then-int order, so the remote side must read them in that same
		// order.
		Parcel object = newRequestParcel();
  		ParcelUtils.writeParcelable(object, latLngBounds);
		  object.writeInt(n);
	  object = transactForResult(object, 10);
	  ObjectWrapper result = ObjectWrapper.wrap(object.readStrongBinder());
	  object.recycle();
	  return result;
	}

	@Override
	public final ObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException {
		Parcel object = this.newRequestParcel();
  		  ParcelUtils.writeParcelable(object, latLng);
  		object.writeFloat(f);
		  // Code 9 selects the remote method; the reused variable now holds the reply, not the
		  // request.
		  object = this.transactForResult(object, 9);
		  ObjectWrapper result = ObjectWrapper.wrap(object.readStrongBinder());
		  object.recycle();
		  return result;
	}

}
