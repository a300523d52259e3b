/*
 * Receives map callbacks over a binder and passes them to app-side listeners. A subclass fixes
 * dist in its constructor. dispatchTransaction switches on dist to choose the listener family,
 * then on the transaction code to choose the event. Each handled event reads its arguments from
 * data, builds a Marker around the delegate when one is sent, calls the listener reached through a
 * cast of this, and writes the reply. Unknown codes return false and write nothing.
 */
package app.maps.remote;

import android.os.Parcel;

import com.google.android.gms.maps.model.Marker;

import dynamic.MarkerOptions2;

import app.maps.internal.IMarkerDelegate;
import app.maps.internal.MarkerDelegateStub;
import app.maps.internal.ParcelUtils;
import app.maps.internal.RemoteStubBase;

import markers.MarkerRegistry;

import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import maplisteners.OnMarkerDragEndListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener;

/**
 * Binder stub for map callbacks; {@link #dist} selects which subclass handles the transaction.
 */
public abstract class MapEventStub
    extends RemoteStubBase
{
    /**
     * Selects the case in dispatchTransaction: 0 info-window click, 1 drag end, 2 marker click, 3
     * drag events, 4 info-window adapter, 5 map loaded. Any other value falls to the
     * camera-move-started case.
     */
    public final int dist;

    /**
     * The token is passed to RemoteStubBase, and dist stays fixed for the stub's lifetime.
     */
    public MapEventStub(String token, int dist)
    {
        super(token);
        this.dist = dist;
    }

    /**
     * For example, with dist 2 and code 1 the stub reads a marker binder, calls onMarkerClick,
     * then writes no-exception followed by 1 if the click was consumed or 0 if not.
     */
    @Override
    public final boolean dispatchTransaction(int what, Parcel data, Parcel reply)
    {
        switch (dist)
        {
        case 0:
        {
            boolean handled = true;
            if (what == 1)
            {
                IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                // validateEnd runs after the last read and before the listener call, so if it
                // throws, the listener is never reached.
                ParcelUtils.validateEnd(data);
                // This cast only succeeds when the subclass built with dist 0 is this listener
                // type, so dist and subclass must agree.
                OnInfoWindowClickListener stub = (OnInfoWindowClickListener) this;
                Marker marker = new Marker(delegate);
                stub.listener.onInfoWindowClick(marker);
                reply.writeNoException();
            } else
            {
                handled = false;
            }
            return handled;
        }

        case 1:
        {
            boolean handled = true;
            if (what == 1)
            {
                IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelUtils.validateEnd(data);
                OnMarkerDragEndListener stub = (OnMarkerDragEndListener) this;
                Marker marker = new Marker(delegate);
                // A new Marker wraps the delegate on every callback; it is not looked up from
                // earlier markers.
                stub.listener.onMarkerDragEnd(marker);
                reply.writeNoException();
            } else
            {
                handled = false;
            }
            return handled;
        }

        case 2:
        {
            boolean handled = true;
            if (what == 1)
            {
                IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelUtils.validateEnd(data);
                OnMarkerClickListener stub = (OnMarkerClickListener) this;
                Marker marker = new Marker(delegate);
                int result = stub.listener.onMarkerClick(marker) ? 1 : 0;
                reply.writeNoException();
                // The int must follow writeNoException, because the caller reads the exception
                // header first and the result after it.
                reply.writeInt(result);
            } else
            {
                handled = false;
            }
            return handled;
        }

        case 3:
        {
            boolean handled = true;
            // Codes 1, 2 and 3 (drag start, drag, drag end) all read a marker, tell the listener
            // and reply with no exception; any other code returns false before writing.
            if (what != 1)
            {
                if (what != 2)
                {
                    if (what != 3)
                    {
                        return false;
                    }
                    IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    ParcelUtils.validateEnd(data);
                    OnMarkerDragListener stub = (OnMarkerDragListener) this;
                    Marker marker = new Marker(delegate);
                    // The lookup needs the listener to be a MarkerRegistry, or the cast throws
                    // before onMarkerDragEnd is called.
                    MarkerRegistry.MarkerCollection collection = (MarkerRegistry.MarkerCollection) ((MarkerRegistry) stub.listener).markerCollections.get(marker);
                    stub.listener.onMarkerDragEnd(marker);
                } else
                {
                    IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    ParcelUtils.validateEnd(data);
                    OnMarkerDragListener stub = (OnMarkerDragListener) this;
                    Marker marker = new Marker(delegate);
                    MarkerRegistry.MarkerCollection collection = (MarkerRegistry.MarkerCollection) ((MarkerRegistry) stub.listener).markerCollections.get(marker);
                    stub.listener.onMarkerDrag(marker);
                }
            } else
            {
                IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelUtils.validateEnd(data);
                OnMarkerDragListener stub = (OnMarkerDragListener) this;
                Marker marker = new Marker(delegate);
                MarkerRegistry.MarkerCollection collection = (MarkerRegistry.MarkerCollection) ((MarkerRegistry) stub.listener).markerCollections.get(marker);
                stub.listener.onMarkerDragStart(marker);
            }
            // One writeNoException here covers all three drag branches, because the unknown-code
            // path has already returned.
            reply.writeNoException();
            return handled;
        }

        case 4:
        {
            boolean handled = true;
            if (what != 1)
            {
                if (what != 2)
                {
                    handled = false;
                } else
                {
                    IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    ParcelUtils.validateEnd(data);
                    InfoWindowAdapter stub = (InfoWindowAdapter) this;
                    Marker marker = new Marker(delegate);
                    // This cast requires the adapter to be a MarkerRegistry, like the drag
                    // listener in case 3.
                    MarkerRegistry.MarkerCollection collection = (MarkerRegistry.MarkerCollection) ((MarkerRegistry) stub.adapter).markerCollections.get(marker);
                    // Code 2 asks the adapter for the info contents. The result is wrapped in
                    // MarkerOptions2 and written after the no-exception header by writeResult.
                    MarkerOptions2 wrapper = new MarkerOptions2<>(stub.adapter.getInfoContents(marker));
                    reply.writeNoException();
                    ParcelUtils.writeResult(reply, wrapper);
                }
            } else
            {
                IMarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
                ParcelUtils.validateEnd(data);
                InfoWindowAdapter stub = (InfoWindowAdapter) this;
                Marker marker = new Marker(delegate);
                MarkerRegistry.MarkerCollection collection = (MarkerRegistry.MarkerCollection) ((MarkerRegistry) stub.adapter).markerCollections.get(marker);
                // Code 1 asks the adapter for the whole info window, wrapped and written in the
                // same way as code 2.
                MarkerOptions2 wrapper = new MarkerOptions2<>(stub.adapter.getInfoWindow(marker));
                reply.writeNoException();
                ParcelUtils.writeResult(reply, wrapper);
            }
            return handled;
        }

        case 5:
        {
            boolean handled = true;
            // The map-loaded event carries no arguments, so nothing is read from data and
            // validateEnd is not called.
            if (what == 1)
            {
                ((OnMapLoadedCallback) this).listener.onMapLoaded();
                reply.writeNoException();
            } else
            {
                handled = false;
            }
            return handled;
        }

        default:
        {
            boolean handled = true;
            if (what == 1)
            {
                // The reason int is the only argument and is passed to onCameraMoveStarted
                // unchanged.
                int reason = data.readInt();
                ParcelUtils.validateEnd(data);
                ((OnCameraMoveStartedListener) this).listener.onCameraMoveStarted(reason);
                reply.writeNoException();
            } else
            {
                handled = false;
            }
            return handled;
        }
        }
    }
}
