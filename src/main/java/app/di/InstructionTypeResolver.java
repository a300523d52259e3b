/*
 * Maps an instruction type name to the InstructionData subclass for that instruction. Names must
 * match exactly, case included. Fifteen names are known, and any other name gives null.
 */
package app.di;

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData;
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingAllocated;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingAmended;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingCancelled;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingFinished;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingOffered;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingPaymentCompleted;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingUnallocated;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.DriverChangesApplied;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.DriverSettingsUpdated;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewBookingMessage;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewControllerMessage;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewDriverNews;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewRemoteCommand;
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.StatusUpdateRequired;

/**
 * Resolves the instruction type class by its type name.
 */
public class InstructionTypeResolver {

	/**
	 * Compares the names one by one with String.equals, and since no two names are equal their
	 * order doesn't change the result. typeName must be non-null, because a null throws
	 * NullPointerException at the first equals call. For example, "BookingOffered" gives
	 * BookingOffered.class, while "bookingoffered" gives null.
	 */
	public Class<? extends InstructionData> instructionClassFor(String typeName) {
		// DriverStatusUpdated comes from the common instruction package; every other mapping below
		// comes from the server package.
		if (typeName.equals("DriverStatusUpdated")) {
			return DriverStatusUpdated.class;
		}
		if (typeName.equals("BookingOffered")) {
			return BookingOffered.class;
		}
		if (typeName.equals("BookingAllocated")) {
			return BookingAllocated.class;
		}
		if (typeName.equals("BookingAmended")) {
			return BookingAmended.class;
		}
		if (typeName.equals("BookingCancelled")) {
			return BookingCancelled.class;
		}
		if (typeName.equals("BookingFinished")) {
			return BookingFinished.class;
		}
		if (typeName.equals("BookingUnallocated")) {
			return BookingUnallocated.class;
		}
		if (typeName.equals("DriverSettingsUpdated")) {
			return DriverSettingsUpdated.class;
		}
		if (typeName.equals("NewBookingMessage")) {
			return NewBookingMessage.class;
		}
		if (typeName.equals("NewControllerMessage")) {
			return NewControllerMessage.class;
		}
		if (typeName.equals("NewRemoteCommand")) {
			return NewRemoteCommand.class;
		}
		if (typeName.equals("DriverChangesApplied")) {
			return DriverChangesApplied.class;
		}
		if (typeName.equals("NewDriverNews")) {
			return NewDriverNews.class;
		}
		if (typeName.equals("StatusUpdateRequired")) {
			return StatusUpdateRequired.class;
		}
		if (typeName.equals("BookingPaymentCompleted")) {
			return BookingPaymentCompleted.class;
		}
		// Unknown, differently cased and empty names all end here, so callers must handle a null
		// class.
		return null;
	}
}
