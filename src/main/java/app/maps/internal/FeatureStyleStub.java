/*
 * Receiving side for a feature-style callback. It handles only transaction code 1: it turns the
 * incoming binder into an IInfoDelegate, asks for a style for the matching Feature, and writes
 * that style, or none, into the reply. Any other code returns false, so the Binder framework
 * treats it as unhandled.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Feature;

public abstract class FeatureStyleStub extends RemoteStubBase {

    public FeatureStyleStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        switch (code) {
            case 1: {
                IBinder binder = in.readStrongBinder();
                IInfoDelegate delegate;
                if (binder == null) {
                    delegate = null;
                } else {
                    // queryLocalInterface returns the object itself when the caller is in the same
                    // process. Otherwise a FeatureDelegateProxy forwards the calls across the
                    // process boundary.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureDelegate");
                    delegate = local instanceof IInfoDelegate
                            ? (IInfoDelegate) local
                            : new FeatureDelegateProxy(binder);
                }
                ParcelUtils.discard(in);
                com.google.android.gms.maps.model.c_2 self = (com.google.android.gms.maps.model.c_2) this;
                Feature feature = Feature.zza(delegate);
                Parcelable style = (feature != null) ? self.d.getStyle(feature) : null;
                out.writeNoException();
                // A leading int of 0 or 1 tells the reader whether a style follows. A null feature
                // also leads to 0.
                if (style == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    style.writeToParcel(out, 1);
                }
                return true;
            }
            default:
                return false;
        }
    }
}
