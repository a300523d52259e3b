/*
 * Reads at most one Booking from the cursor of a prepared RoomSQLiteQuery, turning each of 32
 * named columns into the constructor argument at the same position. Column positions are looked up
 * by name first, and then only the first row is converted. UUIDs, dates, enums and structured text
 * columns go through the DAO's uuidConverter, dateConverter, idEnumConverter and bookingConverter.
 * Integer flags become booleans, and nullable numbers stay boxed. A missing required value throws
 * instead of producing a partial object, an empty result yields null, and the cursor and query are
 * cleaned up on every exit.
 */
package app.db.dao;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.converter.BookingConverter;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Account;
import com.telsaria.taxi.mobile.driver.db.data.AllocationInfo;
import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus;
import com.telsaria.taxi.mobile.driver.db.data.ChargeableWaitingTime;
import com.telsaria.taxi.mobile.driver.db.data.JourneyInfo;
import com.telsaria.taxi.mobile.driver.db.data.Passenger;
import com.telsaria.taxi.mobile.driver.db.data.PaymentLink;
import com.telsaria.taxi.mobile.driver.db.data.Price;
import com.telsaria.taxi.mobile.driver.db.data.Service;
import com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction;
import com.telsaria.taxi.mobile.driver.db.data.Stop;
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData;
import com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus;
import com.telsaria.taxi.mobile.driver.db.data.Vehicle;
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType;
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class BookingQuery implements Callable {
    public final BookingDaoImpl database;
    public final androidx.room.RoomSQLiteQuery query;

    public BookingQuery(BookingDaoImpl database, androidx.room.RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // The database and converters are taken from the DAO once, so every column read below
        // shares the same instances.
        BookingDaoImpl bookingDaoImpl = this.database;
        androidx.room.RoomDatabase database = bookingDaoImpl.database;
        DateConverter dateConverter = bookingDaoImpl.dateConverter;
        UuidConverter uuidConverter = bookingDaoImpl.uuidConverter;
        BookingConverter bookingConverter = bookingDaoImpl.bookingConverter;
        // This call owns the query from here on: it is released in the finally block, so the
        // caller hands it over rather than reusing it.
        androidx.room.RoomSQLiteQuery bindableQuery = this.query;
        // Runs the bound query with no cancellation signal and returns the raw cursor that the
        // rest of the method walks.
        Cursor query = androidx.room.util.DBUtil.query(database, bindableQuery, false, null);
        try {
            // getColumnIndexOrThrow throws when a named column is absent. A SELECT that omits any
            // of these 32 names therefore fails here, before any row is read, and the lookups make
            // the SELECT's column order irrelevant.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "driverId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "current");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastUpdateTime");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "executionHistory");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "asap");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "notes");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "account");
            int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "service");
            int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vehicle");
            int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "passengers");
            int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stops");
            int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "numberOfPassengers");
            int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "numberOfRegularBags");
            int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "numberOfLargeBags");
            int columnIndexOrThrow20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "specialInstructions");
            int columnIndexOrThrow21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "journey");
            int columnIndexOrThrow22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "quanetro");
            int columnIndexOrThrow23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "settings");
            int columnIndexOrThrow24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "allocationInfo");
            int columnIndexOrThrow25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastCallPassengerVoiceRequestTime");
            int columnIndexOrThrow26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "voucherUploaded");
            int columnIndexOrThrow27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "atDropOffLocation");
            int columnIndexOrThrow28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "quanetroDataHistory");
            int columnIndexOrThrow29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "dropIn5EventResult");
            int columnIndexOrThrow30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "paymentLink");
            int columnIndexOrThrow31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "chargeableWaitingTime");
            int columnIndexOrThrow32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "extBooking");
            // Stays null when the result has no rows, which is what call returns in that case.
            Booking booking = null;
            // Only the first row is converted; any further rows the query matches are ignored.
            if (query.moveToFirst()) {
                // Twelve columns are required: id, driverId, lastUpdateTime, executionHistory,
                // type, date, passengers, stops, specialInstructions, journey, settings and
                // quanetroDataHistory. If any of them is NULL, or its converter returns null, the
                // read is aborted with IllegalStateException instead of building a partial
                // Booking.
                UUID uuid = uuidConverter.toUuid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                if (uuid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                UUID uuid2 = uuidConverter.toUuid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                if (uuid2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                // current, asap and voucherUploaded are stored as integers: 0 reads as false and
                // any other value, such as 1 or 2, reads as true.
                boolean z = query.getInt(columnIndexOrThrow3) != 0;
                // lastUpdateTime is read as a long only when it is not NULL. A stored 0 is not
                // NULL, so it reaches toDate as Long 0, and only toDate's result decides whether
                // the check below fails.
                Date date = dateConverter.toDate(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)));
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                List<BookingExecutionStatus> executionHistory = bookingConverter.toExecutionHistory(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                if (executionHistory == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus>', but it was NULL.");
                }
                // type is mapped to JobType through the DAO's idEnumConverter rather than
                // bookingConverter.
                JobType jobType = bookingDaoImpl.idEnumConverter.toJobType(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                if (jobType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.enums.JobType', but it was NULL.");
                }
                // number is read with getString and no isNull check, unlike notes a few lines
                // below.
                String string = query.getString(columnIndexOrThrow7);
                boolean z2 = query.getInt(columnIndexOrThrow8) != 0;
                Date date2 = dateConverter.toDate(query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)));
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // price, notes, account, service and vehicle are optional. A NULL column, or a
                // null conversion, is passed on as null without throwing.
                Price price = bookingConverter.toPrice(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                String string2 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                Account account = bookingConverter.toAccount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                Service service = bookingConverter.toService(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                Vehicle vehicle = bookingConverter.toVehicle(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                // The check only rejects null; an empty passenger list from the converter passes
                // and reaches the Booking unchanged.
                List<Passenger> passengers = bookingConverter.toPassengers(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                if (passengers == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Passenger>', but it was NULL.");
                }
                List<Stop> stops = bookingConverter.toStops(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                if (stops == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Stop>', but it was NULL.");
                }
                // The passenger and bag counts stay boxed, so a NULL column survives as null
                // instead of becoming 0.
                Integer valueOf = query.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow17));
                Integer valueOf2 = query.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow18));
                Integer valueOf3 = query.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow19));
                List<SpecialInstruction> specialInstructions = bookingConverter.toSpecialInstructions(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                if (specialInstructions == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction>', but it was NULL.");
                }
                JourneyInfo journey = bookingConverter.toJourneyInfo(query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
                if (journey == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.JourneyInfo', but it was NULL.");
                }
                // quanetro may be null; unlike settings on the next line, it has no check.
                QuanetroData quanetro = bookingConverter.toQuanetro(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                Booking.Settings settings = bookingConverter.toSettings(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23));
                if (settings == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.Booking.Settings', but it was NULL.");
                }
                // allocationInfo is optional, and lastCallPassengerVoiceRequestTime is kept as a
                // boxed Long that is null when its column is NULL.
                AllocationInfo allocationInfo = bookingConverter.toAllocationInfo(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
                Long lastCallPassengerVoiceRequestTime = query.isNull(columnIndexOrThrow25) ? null : Long.valueOf(query.getLong(columnIndexOrThrow25));
                boolean z3 = query.getInt(columnIndexOrThrow26) != 0;
                // atDropOffLocation becomes a LatLng through bookingConverter and may be null.
                LatLng latLng = bookingConverter.toLatLng(query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27));
                List<QuanetroDataByStatus> quanetroDataHistory = bookingConverter.toQuanetroDataHistory(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                if (quanetroDataHistory == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus>', but it was NULL.");
                }
                // The DAO's static helper runs only for a non-NULL column. A NULL
                // dropIn5EventResult never reaches it and becomes null directly.
                DropIn5EventResult dropIn5EventResultFromString = query.isNull(columnIndexOrThrow29) ? null : BookingDaoImpl.dropIn5EventResultFromString(bookingDaoImpl, query.getString(columnIndexOrThrow29));
                // paymentLink and chargeableWaitingTime are optional conversions with no null
                // check.
                PaymentLink paymentLink = bookingConverter.toPaymentLink(query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30));
                ChargeableWaitingTime chargeableWaitingTime = bookingConverter.toChargeableWaitingTime(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31));
                // The extBooking text, null included, goes straight to toExtBooking, and its
                // result is accepted even when null.
                String string3 = query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32);
                ExtBooking extBooking = bookingConverter.toExtBooking(string3);
                // Arguments follow the column lookup order, first to 32nd. Adding a column means
                // changing the lookups above and this call together.
                booking = new Booking(uuid, uuid2, z, date, executionHistory, jobType, string, z2, date2, price, string2, account, service, vehicle, passengers, stops, valueOf, valueOf2, valueOf3, specialInstructions, journey, quanetro, settings, allocationInfo, lastCallPassengerVoiceRequestTime, z3, latLng, quanetroDataHistory, dropIn5EventResultFromString, paymentLink, chargeableWaitingTime, extBooking);
            }
            // Either the single converted Booking, or null when moveToFirst found no row.
            return booking;
        } finally {
            // Closing the cursor and releasing the query run on every exit, including each
            // IllegalStateException thrown above.
            query.close();
            bindableQuery.release();
        }
    }
}
