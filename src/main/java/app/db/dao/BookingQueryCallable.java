/*
 * Reads at most one Booking from a query that BookingDaoImpl supplies, and runs it when Room
 * invokes call. Column indices are resolved by name first. The first row, if there is one, is then
 * built into a Booking through the DAO's UUID, date, enum and booking converters. The cursor and
 * the query are freed in every outcome. Fields the Booking needs non-null throw
 * IllegalStateException when the stored value, or its converted form, is null; optional fields
 * pass null through.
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
import com.telsaria.taxi.mobile.driver.db.data.JourneyInfo;
import com.telsaria.taxi.mobile.driver.db.data.Passenger;
import com.telsaria.taxi.mobile.driver.db.data.Price;
import com.telsaria.taxi.mobile.driver.db.data.Service;
import com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction;
import com.telsaria.taxi.mobile.driver.db.data.Stop;
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData;
import com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus;
import com.telsaria.taxi.mobile.driver.db.data.Vehicle;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class BookingQueryCallable implements Callable {

    public final androidx.room.RoomSQLiteQuery query;
    public final BookingDaoImpl dao;

    /**
     * The query is run exactly as given, so its placeholder arguments must already be bound when
     * call runs.
     */
    public BookingQueryCallable(BookingDaoImpl bookingDaoImpl, androidx.room.RoomSQLiteQuery bindableQuery) {
        this.dao = bookingDaoImpl;
        this.query = bindableQuery;
    }

    @Override
    public final Object call() throws Exception {
        Booking booking;
        BookingDaoImpl bookingDaoImpl = this.dao;
        androidx.room.RoomDatabase database = bookingDaoImpl.database;
        DateConverter dateConverter = bookingDaoImpl.dateConverter;
        UuidConverter uuidConverter = bookingDaoImpl.uuidConverter;
        BookingConverter bookingConverter = bookingDaoImpl.bookingConverter;
        // Runs the query on the DAO's database with a null cancellation signal, so the read cannot
        // be cancelled partway.
        Cursor cursor = androidx.room.util.DBUtil.query(database, this.query, false, null);
        try {
            // Indices are looked up by column name rather than by position, so column order in the
            // query does not matter. A missing column makes getColumnIndexOrThrow throw before any
            // row is read.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int driverIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
            int currentColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "current");
            int lastUpdateTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int executionHistoryColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "executionHistory");
            int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int numberColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int asapColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asap");
            int dateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int priceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int notesColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int accountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
            int serviceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "service");
            int vehicleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vehicle");
            int passengersColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "passengers");
            int stopsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stops");
            int numberOfPassengersColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberOfPassengers");
            int numberOfRegularBagsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberOfRegularBags");
            int numberOfLargeBagsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "numberOfLargeBags");
            int specialInstructionsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "specialInstructions");
            int journeyColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "journey");
            int quanetroColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quanetro");
            int settingsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "settings");
            int allocationInfoColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "allocationInfo");
            int lastCallPassengerVoiceRequestTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastCallPassengerVoiceRequestTime");
            int voucherUploadedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voucherUploaded");
            int atDropOffLocationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "atDropOffLocation");
            int quanetroDataHistoryColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quanetroDataHistory");
            int dropIn5EventResultColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dropIn5EventResult");
            int paymentLinkColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "paymentLink");
            int chargeableWaitingTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chargeableWaitingTime");
            int extBookingColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extBooking");
            // Only the first row is used: extra rows are ignored, and an empty result yields null.
            if (cursor.moveToFirst()) {
                // The isNull check hands the converter a null for SQL NULL. A UUID that is still
                // null after conversion aborts the read, because id is required, and the same
                // holds for driverId below.
                UUID id = uuidConverter.toUuid(cursor.isNull(idColumn) ? null : cursor.getString(idColumn));
                if (id == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                UUID driverId = uuidConverter.toUuid(cursor.isNull(driverIdColumn) ? null : cursor.getString(driverIdColumn));
                if (driverId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                // Booleans are stored as integers: 0 reads as false and any other value, such as 1
                // or 2, reads as true.
                boolean current = cursor.getInt(currentColumn) != 0;
                // The isNull check keeps getLong from reading a NULL time as a number. The
                // converter therefore sees null, and the required field fails with
                // IllegalStateException.
                Date lastUpdateTime = dateConverter.toDate(cursor.isNull(lastUpdateTimeColumn) ? null : Long.valueOf(cursor.getLong(lastUpdateTimeColumn)));
                if (lastUpdateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // Stored as text and decoded by the booking converter; a null result from the
                // converter aborts the read.
                List<BookingExecutionStatus> executionHistory = bookingConverter.toExecutionHistory(cursor.isNull(executionHistoryColumn) ? null : cursor.getString(executionHistoryColumn));
                if (executionHistory == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus>', but it was NULL.");
                }
                // Job type goes through the DAO's idEnumConverter rather than the booking
                // converter, and a null result is rejected.
                JobType jobType = bookingDaoImpl.idEnumConverter.toJobType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                if (jobType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.enums.JobType', but it was NULL.");
                }
                // Read without an isNull check, so a NULL number arrives as null and is passed to
                // the Booking constructor unchecked.
                String number = cursor.getString(numberColumn);
                boolean asap = cursor.getInt(asapColumn) != 0;
                // The booking date is required and is converted the same way as lastUpdateTime.
                Date date = dateConverter.toDate(cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn)));
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // Price, notes, account, service and vehicle are optional: a NULL column or a null
                // conversion is kept as null in the Booking.
                Price price = bookingConverter.toPrice(cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn));
                String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                Account account = bookingConverter.toAccount(cursor.isNull(accountColumn) ? null : cursor.getString(accountColumn));
                Service service = bookingConverter.toService(cursor.isNull(serviceColumn) ? null : cursor.getString(serviceColumn));
                Vehicle vehicle = bookingConverter.toVehicle(cursor.isNull(vehicleColumn) ? null : cursor.getString(vehicleColumn));
                // Passengers and stops are required lists, and a null after conversion aborts the
                // read.
                List<Passenger> passengers = bookingConverter.toPassengers(cursor.isNull(passengersColumn) ? null : cursor.getString(passengersColumn));
                if (passengers == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Passenger>', but it was NULL.");
                }
                List<Stop> stops = bookingConverter.toStops(cursor.isNull(stopsColumn) ? null : cursor.getString(stopsColumn));
                if (stops == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Stop>', but it was NULL.");
                }
                // The counts use Integer so that a NULL column stays null instead of becoming 0.
                Integer numberOfPassengers = cursor.isNull(numberOfPassengersColumn) ? null : Integer.valueOf(cursor.getInt(numberOfPassengersColumn));
                Integer numberOfRegularBags = cursor.isNull(numberOfRegularBagsColumn) ? null : Integer.valueOf(cursor.getInt(numberOfRegularBagsColumn));
                Integer numberOfLargeBags = cursor.isNull(numberOfLargeBagsColumn) ? null : Integer.valueOf(cursor.getInt(numberOfLargeBagsColumn));
                // Special instructions, journey info and settings must convert to non-null values,
                // while quanetro, read between them, may be null.
                List<SpecialInstruction> specialInstructions = bookingConverter.toSpecialInstructions(cursor.isNull(specialInstructionsColumn) ? null : cursor.getString(specialInstructionsColumn));
                if (specialInstructions == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction>', but it was NULL.");
                }
                JourneyInfo journeyInfo = bookingConverter.toJourneyInfo(cursor.isNull(journeyColumn) ? null : cursor.getString(journeyColumn));
                if (journeyInfo == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.JourneyInfo', but it was NULL.");
                }
                QuanetroData quanetro = bookingConverter.toQuanetro(cursor.isNull(quanetroColumn) ? null : cursor.getString(quanetroColumn));
                Booking.Settings settings = bookingConverter.toSettings(cursor.isNull(settingsColumn) ? null : cursor.getString(settingsColumn));
                if (settings == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.Booking.Settings', but it was NULL.");
                }
                // Allocation info, the voice request time, the drop-off location and the later
                // payment link, waiting time and external booking fields are optional and may be
                // null.
                AllocationInfo allocationInfo = bookingConverter.toAllocationInfo(cursor.isNull(allocationInfoColumn) ? null : cursor.getString(allocationInfoColumn));
                // The time stays a nullable Long and is not converted to a Date, so NULL is kept
                // as null.
                Long lastCallPassengerVoiceRequestTime = cursor.isNull(lastCallPassengerVoiceRequestTimeColumn) ? null : Long.valueOf(cursor.getLong(lastCallPassengerVoiceRequestTimeColumn));
                boolean voucherUploaded = cursor.getInt(voucherUploadedColumn) != 0;
                LatLng atDropOffLocation = bookingConverter.toLatLng(cursor.isNull(atDropOffLocationColumn) ? null : cursor.getString(atDropOffLocationColumn));
                // This is a required list; a null converted history aborts the read.
                List<QuanetroDataByStatus> quanetroDataHistory = bookingConverter.toQuanetroDataHistory(cursor.isNull(quanetroDataHistoryColumn) ? null : cursor.getString(quanetroDataHistoryColumn));
                if (quanetroDataHistory == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus>', but it was NULL.");
                }
                // Arguments are positional, so their order must match the Booking constructor's
                // parameters exactly. The last four values are converted inline, and
                // dropIn5EventResultFromString is called only for a non-NULL column, so it never
                // receives null.
                booking = new Booking(id, driverId, current, lastUpdateTime, executionHistory, jobType, number, asap, date, price, notes, account, service, vehicle, passengers, stops, numberOfPassengers, numberOfRegularBags, numberOfLargeBags, specialInstructions, journeyInfo, quanetro, settings, allocationInfo, lastCallPassengerVoiceRequestTime, voucherUploaded, atDropOffLocation, quanetroDataHistory, cursor.isNull(dropIn5EventResultColumn) ? null : BookingDaoImpl.dropIn5EventResultFromString(bookingDaoImpl, cursor.getString(dropIn5EventResultColumn)), bookingConverter.toPaymentLink(cursor.isNull(paymentLinkColumn) ? null : cursor.getString(paymentLinkColumn)), bookingConverter.toChargeableWaitingTime(cursor.isNull(chargeableWaitingTimeColumn) ? null : cursor.getString(chargeableWaitingTimeColumn)), bookingConverter.toExtBooking(cursor.isNull(extBookingColumn) ? null : cursor.getString(extBookingColumn)));
            } else {
                // For an empty result, callers receive null rather than an exception.
                booking = null;
            }
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is closed and the query
            // released even when an IllegalStateException escapes. Release returns the query to
            // Room's shared pool, so it must not be used after call returns.
            cursor.close();
            this.query.release();
        }
        // Returned as Object to satisfy the raw Callable; the value is either a Booking or null.
        return booking;
    }
}
