package app.factory;

import androidx.fragment.app.t_2;

import app.velrenix.torlatix.ZoneClickHandler;

/**
 * Forwards W's position and item to the zone handler, swapping them to (item, position).
 */
public final class TorlaTixListener extends t_2 {
    public final ZoneClickHandler callback;

    public TorlaTixListener(ZoneClickHandler zoneClickHandler) {
        super();
        this.callback = zoneClickHandler;
    }

    @Override
    public final void W(int i, Object obj) {
        this.callback.invoke(obj, i);
    }
}
