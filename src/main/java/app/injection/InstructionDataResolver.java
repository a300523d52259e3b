/*
 * Maps an instruction type name to the class its data is read into. Three names are handled here,
 * and every other name is passed to the base resolver.
 */
package app.injection;

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData;
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server.BookingPromiseOffered;
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server.BookingPromised;
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server.BelvinoConfirmation;

import app.di.InstructionTypeResolver;

public final class InstructionDataResolver extends InstructionTypeResolver {
    @Override
    public final Class<? extends InstructionData> instructionClassFor(String str) {
        // Matching is exact and case-sensitive: "BookingPromised" gives BookingPromised.class,
        // while "bookingpromised" falls through to super. A null name throws NullPointerException
        // at this call.
        if (str.equals("BelvinoConfirmation")) {
            return BelvinoConfirmation.class;
        }
        if (str.equals("BookingPromised")) {
            return BookingPromised.class;
        }
        if (str.equals("BookingPromiseOffered")) {
            return BookingPromiseOffered.class;
        }
        return super.instructionClassFor(str);
    }
}
