/*
 * Binds every column of a Booking into one UPDATE statement for Room's update adapter, so a
 * booking row is rewritten in full and matched by its id. Scalar fields are bound directly and
 * booleans as 1 or 0. Dates, UUIDs and structured values pass through the owning BookingDaoImpl's
 * converters, which turn each one into a Long or a String. A null from a converter or a getter
 * binds SQL NULL. The SET list has 32 columns in a fixed order and the id is bound again as
 * parameter 33, so createQuery and bind must always change together.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.BookingConverter;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Booking;

public final class BookingFullUpdateQuery extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * The owning DAO, read here only for its converter instances and its dropIn5EventResult
     * helper.
     */
    public final BookingDaoImpl database3;

    public BookingFullUpdateQuery(BookingDaoImpl database3, androidx.room.RoomDatabase database) {
        super(database);
        this.database3 = database3;
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict abort this statement instead of replacing or
        // ignoring rows. Parameter positions 1 to 32 follow the SET list from left to right.
        return "UPDATE OR ABORT `BOOKING` SET `id` = ?,`driverId` = ?,`current` = ?,`lastUpdateTime` = ?,`executionHistory` = ?,`type` = ?,`number` = ?,`asap` = ?,`date` = ?,`price` = ?,`notes` = ?,`account` = ?,`service` = ?,`vehicle` = ?,`passengers` = ?,`stops` = ?,`numberOfPassengers` = ?,`numberOfRegularBags` = ?,`numberOfLargeBags` = ?,`specialInstructions` = ?,`journey` = ?,`quanetro` = ?,`settings` = ?,`allocationInfo` = ?,`lastCallPassengerVoiceRequestTime` = ?,`voucherUploaded` = ?,`atDropOffLocation` = ?,`quanetroDataHistory` = ?,`dropIn5EventResult` = ?,`paymentLink` = ?,`chargeableWaitingTime` = ?,`extBooking` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object o) {
        // The adapter hands over untyped entities, so any object other than a Booking fails here
        // with ClassCastException.
        Booking booking = (Booking) o;
        UuidConverter uuidConverter;
        DateConverter dateConverter;
        BookingConverter bookingConverter;
        UuidConverter uuidConverter2;
        // Each converter is read once and then reused for every column of its kind below.
        uuidConverter = this.database3.uuidConverter;
        dateConverter = this.database3.dateConverter;
        bookingConverter = this.database3.bookingConverter;
        String fromUuid = uuidConverter.fromUuid(booking.getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
        String fromUuid2 = uuidConverter.fromUuid(booking.getDriverId());
        if (fromUuid2 == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, fromUuid2);
        }
        // SQLite has no boolean type, so current is stored as an integer: true binds 1 and false
        // binds 0. The same rule applies to asap in slot 8 and voucherUploaded in slot 26.
        sqliteStatement.bindLong(3, booking.getCurrent() ? 1L : 0L);
        // Slots 4 and 9 are both dates turned into a Long by the same DateConverter, so any change
        // to its encoding affects both columns.
        Long fromDate = dateConverter.fromDate(booking.getLastUpdateTime());
        if (fromDate == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, fromDate.longValue());
        }
        String fromExecutionHistory = bookingConverter.fromExecutionHistory(booking.getExecutionHistory());
        if (fromExecutionHistory == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, fromExecutionHistory);
        }
        // The type goes through the DAO's idEnumConverter rather than the BookingConverter used
        // for the other structured fields.
        String fromIdEnum = this.database3.idEnumConverter.fromStringIdEnum(booking.getType());
        if (fromIdEnum == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, fromIdEnum);
        }
        sqliteStatement.bindString(7, booking.getNumber());
        sqliteStatement.bindLong(8, booking.getAsap() ? 1L : 0L);
        Long fromDate2 = dateConverter.fromDate(booking.getDate());
        if (fromDate2 == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindLong(9, fromDate2.longValue());
        }
        String fromPrice = bookingConverter.fromPrice(booking.getPrice());
        if (fromPrice == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, fromPrice);
        }
        // Notes is a plain String, so the null check is made on the getter itself and no converter
        // is involved.
        if (booking.getNotes() == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, booking.getNotes());
        }
        String fromAccount = bookingConverter.fromAccount(booking.getAccount());
        if (fromAccount == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, fromAccount);
        }
        String fromService = bookingConverter.fromService(booking.getService());
        if (fromService == null) {
            sqliteStatement.bindNull(13);
        } else {
            sqliteStatement.bindString(13, fromService);
        }
        String fromVehicle = bookingConverter.fromVehicle(booking.getVehicle());
        if (fromVehicle == null) {
            sqliteStatement.bindNull(14);
        } else {
            sqliteStatement.bindString(14, fromVehicle);
        }
        String fromPassengers = bookingConverter.fromPassengers(booking.getPassengers());
        if (fromPassengers == null) {
            sqliteStatement.bindNull(15);
        } else {
            sqliteStatement.bindString(15, fromPassengers);
        }
        String fromStops = bookingConverter.fromStops(booking.getStops());
        if (fromStops == null) {
            sqliteStatement.bindNull(16);
        } else {
            sqliteStatement.bindString(16, fromStops);
        }
        // The three count fields are nullable Integers, and each non-null value widens to long for
        // bindLong. For example, 3 passengers binds 3 in slot 17, while a missing count stays
        // NULL.
        if (booking.getNumberOfPassengers() == null) {
            sqliteStatement.bindNull(17);
        } else {
            sqliteStatement.bindLong(17, booking.getNumberOfPassengers().intValue());
        }
        if (booking.getNumberOfRegularBags() == null) {
            sqliteStatement.bindNull(18);
        } else {
            sqliteStatement.bindLong(18, booking.getNumberOfRegularBags().intValue());
        }
        if (booking.getNumberOfLargeBags() == null) {
            sqliteStatement.bindNull(19);
        } else {
            sqliteStatement.bindLong(19, booking.getNumberOfLargeBags().intValue());
        }
        String fromSpecialInstructions = bookingConverter.fromSpecialInstructions(booking.getSpecialInstructions());
        if (fromSpecialInstructions == null) {
            sqliteStatement.bindNull(20);
        } else {
            sqliteStatement.bindString(20, fromSpecialInstructions);
        }
        String fromJourneyInfo = bookingConverter.fromJourneyInfo(booking.getJourney());
        if (fromJourneyInfo == null) {
            sqliteStatement.bindNull(21);
        } else {
            sqliteStatement.bindString(21, fromJourneyInfo);
        }
        String fromQuanetro = bookingConverter.fromQuanetro(booking.getQuanetro());
        if (fromQuanetro == null) {
            sqliteStatement.bindNull(22);
        } else {
            sqliteStatement.bindString(22, fromQuanetro);
        }
        String fromSettings = bookingConverter.fromSettings(booking.getSettings());
        if (fromSettings == null) {
            sqliteStatement.bindNull(23);
        } else {
            sqliteStatement.bindString(23, fromSettings);
        }
        String fromAllocationInfo = bookingConverter.fromAllocationInfo(booking.getAllocationInfo());
        if (fromAllocationInfo == null) {
            sqliteStatement.bindNull(24);
        } else {
            sqliteStatement.bindString(24, fromAllocationInfo);
        }
        // This time is a Long bound as it is, with no DateConverter, unlike the Date columns in
        // slots 4 and 9.
        if (booking.getLastCallPassengerVoiceRequestTime() == null) {
            sqliteStatement.bindNull(25);
        } else {
            sqliteStatement.bindLong(25, booking.getLastCallPassengerVoiceRequestTime().longValue());
        }
        sqliteStatement.bindLong(26, booking.getVoucherUploaded() ? 1L : 0L);
        // The drop-off position is encoded by the converter's fromLatLng into the text stored in
        // atDropOffLocation.
        String fromLatLng = bookingConverter.fromLatLng(booking.getAtDropOffLocation());
        if (fromLatLng == null) {
            sqliteStatement.bindNull(27);
        } else {
            sqliteStatement.bindString(27, fromLatLng);
        }
        String fromQuanetroDataHistory = bookingConverter.fromQuanetroDataHistory(booking.getQuanetroDataHistory());
        if (fromQuanetroDataHistory == null) {
            sqliteStatement.bindNull(28);
        } else {
            sqliteStatement.bindString(28, fromQuanetroDataHistory);
        }
        if (booking.getDropIn5EventResult() == null) {
            sqliteStatement.bindNull(29);
        } else {
            // The value is converted by a static helper on BookingDaoImpl that takes the DAO as
            // its first argument. The null check is made before the call, so the helper only ever
            // receives a value.
            sqliteStatement.bindString(29, BookingDaoImpl.dropIn5EventResultToString(this.database3, booking.getDropIn5EventResult()));
        }
        String fromPaymentLink = bookingConverter.fromPaymentLink(booking.getPaymentLink());
        if (fromPaymentLink == null) {
            sqliteStatement.bindNull(30);
        } else {
            sqliteStatement.bindString(30, fromPaymentLink);
        }
        String fromChargeableWaitingTime = bookingConverter.fromChargeableWaitingTime(booking.getChargeableWaitingTime());
        if (fromChargeableWaitingTime == null) {
            sqliteStatement.bindNull(31);
        } else {
            sqliteStatement.bindString(31, fromChargeableWaitingTime);
        }
        // Slot 32, extBooking, closes the SET list.
        String fromExtBooking = bookingConverter.fromExtBooking(booking.getExtBooking());
        if (fromExtBooking == null) {
            sqliteStatement.bindNull(32);
        } else {
            sqliteStatement.bindString(32, fromExtBooking);
        }
        // Parameter 33 is the id in the WHERE clause.
        uuidConverter2 = this.database3.uuidConverter;
        // The id bound here is the same one bound in slot 1, so the matched row keeps its id. If
        // the id converts to null, NULL is bound, and because NULL = NULL is not true in SQL, no
        // row is updated.
        String fromUuid3 = uuidConverter2.fromUuid(booking.getId());
        if (fromUuid3 == null) {
            sqliteStatement.bindNull(33);
        } else {
            sqliteStatement.bindString(33, fromUuid3);
        }
    }
}
