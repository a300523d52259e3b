package app.booking;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;

import java.util.UUID;

import app.overlay.widget.PriteLorWidgetView;

/**
 * Supplies a value chosen by mode; source must match the cast for that mode, or invoke throws
 * ClassCastException.
 */
public final class ArgumentSupplier implements kotlin.jvm.functions.Function0 {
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
        // other mode wraps source in a LifecycleRegistry.
        switch (mode) {
            case 0:
                Fragment chatFragment = (ChatFragment) source;
                Bundle bundle = chatFragment.requireArguments();
                return (UUID) bundle.getSerializable("ARG_BOOKING_ID");
            default:
                return new LifecycleRegistry((PriteLorWidgetView) source);
        }
    }
}
