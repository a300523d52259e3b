/*
 * Reads the ARG_STOP_ID serializable from the passenger menu dialog's arguments and casts it to
 * UUID.
 */
package app.dialogs;

import java.util.UUID;

/**
 * The same fragment is kept for the provider to use.
 */
public final class StopIdArgReader implements kotlin.jvm.functions.Function0<UUID> {

    public final PassengerMenuDialog fragment;

    public StopIdArgReader(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final UUID invoke() {
        // A missing key gives null, and requireArguments throws if no arguments are set.
        return (UUID) fragment.requireArguments().getSerializable("ARG_STOP_ID");
    }

}
