/*
 * Builds a value on demand for its owner, chosen by id. Id 0 gives a SimpleDateFormat built from
 * the fragment's time-format string in the default locale. Any other id reads the take-signature
 * flag from the dialog's arguments.
 */
package jobdetails.alerts;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.dialogs.PassengerMenuDialog;
import app.ui.list.BaseLayoutFragment;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function0;

final public class LazyValueProvider implements Function0 {
    public final int id;

    public final BaseLayoutFragment owner;

    public LazyValueProvider(final BaseLayoutFragment owner, final int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Here the owner must be a PassengerMenuDialog, and for id 0 a FlightEtaFragment, or
            // the cast throws ClassCastException.
            default: {
                final PassengerMenuDialog passengerMenuDialog = (PassengerMenuDialog)this.owner;
                return passengerMenuDialog.requireArguments().getBoolean("ARG_TAKE_SIGNATURE_AVAILABLE");
            }
            case 0: {
                final FlightEtaFragment flightEtaFragment = (FlightEtaFragment)this.owner;
                return new SimpleDateFormat(flightEtaFragment.getString(R.string.common_time_format), Locale.getDefault());
            }
        }
    }
}
