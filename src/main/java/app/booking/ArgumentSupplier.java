package app.booking;

import android.os.Bundle;

import androidx.fragment.app.k_2;
import androidx.lifecycle.l0_2;

import java.util.UUID;

import app.overlay.widget.PriteLorWidgetView;

/**
 * Supplies a value chosen by mode; source must match the cast for that mode, or invoke throws
 * ClassCastException.
 */
public final class ArgumentSupplier implements kw.a_2 {
    public final int mode;
    public final Object source;

    public ArgumentSupplier(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object source = this.source;
        // Mode 0 returns the UUID stored under ARG_BOOKING_ID, or null if the key is absent. Every
        // other mode wraps source in l0_2.
        switch (mode) {
            case 0:
                k_2 chatFragment = (ChatFragment) source;
                int stable = ChatFragment.STABLE;
                Bundle bundle = chatFragment.d0();
                return (UUID) bundle.getSerializable("ARG_BOOKING_ID");
            default:
                return new l0_2((PriteLorWidgetView) source);
        }
    }
}
