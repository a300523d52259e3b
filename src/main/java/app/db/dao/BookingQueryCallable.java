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

/**
 * Builds a Booking from the first row of the query result, or returns null when the result has no
 * rows.
 */
public final class BookingQueryCallable implements Callable {

    public final k5.r_2 query;
    public final BookingDaoImpl dao;

    public BookingQueryCallable(BookingDaoImpl bookingDaoImpl, k5.r_2 bindableQuery) {
        this.dao = bookingDaoImpl;
        this.query = bindableQuery;
    }

    @Override
    public final Object call() throws Exception {
        Booking booking;
        BookingDaoImpl bookingDaoImpl = this.dao;
        k5.n_2 database = bookingDaoImpl.database;
        DateConverter dateConverter = bookingDaoImpl.dateConverter;
        UuidConverter uuidConverter = bookingDaoImpl.uuidConverter;
        BookingConverter bookingConverter = bookingDaoImpl.bookingConverter;
        Cursor cursor = o5.b_2.a(database, this.query);
        try {
            // Every column index is fetched once, before moveToFirst, and reused for the reads
            // below.
            int idColumn = o5.a_2.a(cursor, "id");
            int driverIdColumn = o5.a_2.a(cursor, "driverId");
            int currentColumn = o5.a_2.a(cursor, "current");
            int lastUpdateTimeColumn = o5.a_2.a(cursor, "lastUpdateTime");
            int executionHistoryColumn = o5.a_2.a(cursor, "executionHistory");
            int typeColumn = o5.a_2.a(cursor, "type");
            int numberColumn = o5.a_2.a(cursor, "number");
            int asapColumn = o5.a_2.a(cursor, "asap");
            int dateColumn = o5.a_2.a(cursor, "date");
            int priceColumn = o5.a_2.a(cursor, "price");
            int notesColumn = o5.a_2.a(cursor, "notes");
            int accountColumn = o5.a_2.a(cursor, "account");
            int serviceColumn = o5.a_2.a(cursor, "service");
            int vehicleColumn = o5.a_2.a(cursor, "vehicle");
            int passengersColumn = o5.a_2.a(cursor, "passengers");
            int stopsColumn = o5.a_2.a(cursor, "stops");
            int numberOfPassengersColumn = o5.a_2.a(cursor, "numberOfPassengers");
            int numberOfRegularBagsColumn = o5.a_2.a(cursor, "numberOfRegularBags");
            int numberOfLargeBagsColumn = o5.a_2.a(cursor, "numberOfLargeBags");
            int specialInstructionsColumn = o5.a_2.a(cursor, "specialInstructions");
            int journeyColumn = o5.a_2.a(cursor, "journey");
            int quanetroColumn = o5.a_2.a(cursor, "quanetro");
            int settingsColumn = o5.a_2.a(cursor, "settings");
            int allocationInfoColumn = o5.a_2.a(cursor, "allocationInfo");
            int lastCallPassengerVoiceRequestTimeColumn = o5.a_2.a(cursor, "lastCallPassengerVoiceRequestTime");
            int voucherUploadedColumn = o5.a_2.a(cursor, "voucherUploaded");
            int atDropOffLocationColumn = o5.a_2.a(cursor, "atDropOffLocation");
            int quanetroDataHistoryColumn = o5.a_2.a(cursor, "quanetroDataHistory");
            int dropIn5EventResultColumn = o5.a_2.a(cursor, "dropIn5EventResult");
            int paymentLinkColumn = o5.a_2.a(cursor, "paymentLink");
            int chargeableWaitingTimeColumn = o5.a_2.a(cursor, "chargeableWaitingTime");
            int extBookingColumn = o5.a_2.a(cursor, "extBooking");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // isNull is checked before each getLong because getLong cannot return null.
                // Without the check, a NULL column would reach the converter as a number instead
                // of null.
                UUID id = uuidConverter.toUuid(cursor.isNull(idColumn) ? null : cursor.getString(idColumn));
                // id and driverId are required. A NULL or unconvertible value throws
                // IllegalStateException rather than building a partial Booking.
                if (id == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                UUID driverId = uuidConverter.toUuid(cursor.isNull(driverIdColumn) ? null : cursor.getString(driverIdColumn));
                if (driverId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                // Boolean columns are stored as integers, and any non-zero value reads as true.
                boolean current = cursor.getInt(currentColumn) != 0;
                Date lastUpdateTime = dateConverter.toDate(cursor.isNull(lastUpdateTimeColumn) ? null : Long.valueOf(cursor.getLong(lastUpdateTimeColumn)));
                if (lastUpdateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                List<BookingExecutionStatus> executionHistory = bookingConverter.toExecutionHistory(cursor.isNull(executionHistoryColumn) ? null : cursor.getString(executionHistoryColumn));
                if (executionHistory == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus>', but it was NULL.");
                }
                JobType jobType = bookingDaoImpl.idEnumConverter.toJobType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                if (jobType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.enums.JobType', but it was NULL.");
                }
                // number is read without an isNull check, unlike notes, so it goes straight
                // through getString.
                String number = cursor.getString(numberColumn);
                boolean asap = cursor.getInt(asapColumn) != 0;
                Date date = dateConverter.toDate(cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn)));
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // price, account, service and vehicle may stay null; no check follows them.
                Price price = bookingConverter.toPrice(cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn));
                String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                Account account = bookingConverter.toAccount(cursor.isNull(accountColumn) ? null : cursor.getString(accountColumn));
                Service service = bookingConverter.toService(cursor.isNull(serviceColumn) ? null : cursor.getString(serviceColumn));
                Vehicle vehicle = bookingConverter.toVehicle(cursor.isNull(vehicleColumn) ? null : cursor.getString(vehicleColumn));
                // Only a null result is rejected, so an empty passengers list is accepted.
                List<Passenger> passengers = bookingConverter.toPassengers(cursor.isNull(passengersColumn) ? null : cursor.getString(passengersColumn));
                if (passengers == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Passenger>', but it was NULL.");
                }
                List<Stop> stops = bookingConverter.toStops(cursor.isNull(stopsColumn) ? null : cursor.getString(stopsColumn));
                if (stops == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Stop>', but it was NULL.");
                }
                // The counts keep NULL as a null Integer rather than 0, so an absent count stays
                // distinct from zero.
                Integer numberOfPassengers = cursor.isNull(numberOfPassengersColumn) ? null : Integer.valueOf(cursor.getInt(numberOfPassengersColumn));
                Integer numberOfRegularBags = cursor.isNull(numberOfRegularBagsColumn) ? null : Integer.valueOf(cursor.getInt(numberOfRegularBagsColumn));
                Integer numberOfLargeBags = cursor.isNull(numberOfLargeBagsColumn) ? null : Integer.valueOf(cursor.getInt(numberOfLargeBagsColumn));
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
                AllocationInfo allocationInfo = bookingConverter.toAllocationInfo(cursor.isNull(allocationInfoColumn) ? null : cursor.getString(allocationInfoColumn));
                // A NULL timestamp stays null rather than becoming 0.
                Long lastCallPassengerVoiceRequestTime = cursor.isNull(lastCallPassengerVoiceRequestTimeColumn) ? null : Long.valueOf(cursor.getLong(lastCallPassengerVoiceRequestTimeColumn));
                boolean voucherUploaded = cursor.getInt(voucherUploadedColumn) != 0;
                LatLng atDropOffLocation = bookingConverter.toLatLng(cursor.isNull(atDropOffLocationColumn) ? null : cursor.getString(atDropOffLocationColumn));
                List<QuanetroDataByStatus> quanetroDataHistory = bookingConverter.toQuanetroDataHistory(cursor.isNull(quanetroDataHistoryColumn) ? null : cursor.getString(quanetroDataHistoryColumn));
                if (quanetroDataHistory == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus>', but it was NULL.");
                }
                // Arguments must follow the Booking constructor order. dropIn5EventResult is
                // converted only when the column is non-NULL, while the last three converters
                // receive null directly.
                booking = new Booking(id, driverId, current, lastUpdateTime, executionHistory, jobType, number, asap, date, price, notes, account, service, vehicle, passengers, stops, numberOfPassengers, numberOfRegularBags, numberOfLargeBags, specialInstructions, journeyInfo, quanetro, settings, allocationInfo, lastCallPassengerVoiceRequestTime, voucherUploaded, atDropOffLocation, quanetroDataHistory, cursor.isNull(dropIn5EventResultColumn) ? null : BookingDaoImpl.dropIn5EventResultFromString(bookingDaoImpl, cursor.getString(dropIn5EventResultColumn)), bookingConverter.toPaymentLink(cursor.isNull(paymentLinkColumn) ? null : cursor.getString(paymentLinkColumn)), bookingConverter.toChargeableWaitingTime(cursor.isNull(chargeableWaitingTimeColumn) ? null : cursor.getString(chargeableWaitingTimeColumn)), bookingConverter.toExtBooking(cursor.isNull(extBookingColumn) ? null : cursor.getString(extBookingColumn)));
            } else {
                booking = null;
            }
        } finally {
            // Runs on every path, including when a required column throws, so the cursor is closed
            // and query.k() is always called.
            cursor.close();
            this.query.k();
        }
        return booking;
    }
}
