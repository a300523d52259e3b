/*
 * Maps a Booking onto one 32-column INSERT OR REPLACE statement for the BOOKING table. Room
 * compiles createQuery once and calls bind for each entity. bind reads every property, turns
 * structured values into strings or numbers through the owning DAO's converters, and binds them at
 * positions 1 to 32 in the order of the column list. Because the statement replaces on conflict, a
 * row that breaks a uniqueness constraint is replaced instead of failing the insert.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.data.Booking;

public final class BookingInsertAdapter extends EntityInsertionAdapter {
    /**
     * The owning DAO, used for its uuidConverter, dateConverter, bookingConverter and
     * idEnumConverter and for its static dropIn5EventResultToString helper.
     */
    public final BookingDaoImpl bookingDao;

    public BookingInsertAdapter(BookingDaoImpl bookingDaoImpl, RoomDatabase database) {
        super(database);
        this.bookingDao = bookingDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The column list and the 32 placeholders are matched by position. Adding or moving a
        // column means changing this string and every later bind index in step.
        return "INSERT OR REPLACE INTO `BOOKING` (`id`,`driverId`,`current`,`lastUpdateTime`,`executionHistory`,`type`,`number`,`asap`,`date`,`price`,`notes`,`account`,`service`,`vehicle`,`passengers`,`stops`,`numberOfPassengers`,`numberOfRegularBags`,`numberOfLargeBags`,`specialInstructions`,`journey`,`quanetro`,`settings`,`allocationInfo`,`lastCallPassengerVoiceRequestTime`,`voucherUploaded`,`atDropOffLocation`,`quanetroDataHistory`,`dropIn5EventResult`,`paymentLink`,`chargeableWaitingTime`,`extBooking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Room passes entities untyped, so the cast assumes that only Booking instances reach this
        // adapter.
        Booking booking = (Booking) entity;
        BookingDaoImpl bookingDaoImpl = this.bookingDao;
        // Pattern for nullable values: when the converter returns null, SQL NULL is bound;
        // otherwise the converted value goes at that column's position.
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(booking.getId());
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        String fromUuid2 = bookingDaoImpl.uuidConverter.fromUuid(booking.getDriverId());
        if (fromUuid2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromUuid2);
        }
        // current is stored as 1 or 0 because SQLite has no boolean type. asap at position 8 and
        // voucherUploaded at 26 follow the same rule.
        statement.bindLong(3, booking.getCurrent() ? 1L : 0L);
        Long fromDate = bookingDaoImpl.dateConverter.fromDate(booking.getLastUpdateTime());
        if (fromDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, fromDate.longValue());
        }
        // executionHistory, and the price, account, service and other structured fields below, are
        // flattened to strings by bookingConverter so each fits in a single column.
        String fromExecutionHistory = bookingDaoImpl.bookingConverter.fromExecutionHistory(booking.getExecutionHistory());
        if (fromExecutionHistory == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromExecutionHistory);
        }
        // type goes through idEnumConverter rather than bookingConverter, so the stored text is
        // whatever that converter produces.
        String fromIdEnum = bookingDaoImpl.idEnumConverter.fromStringIdEnum(booking.getType());
        if (fromIdEnum == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fromIdEnum);
        }
        // number is bound with no null branch, unlike its neighbours, so every Booking that
        // reaches here must carry a non-null number.
        statement.bindString(7, booking.getNumber());
        statement.bindLong(8, booking.getAsap() ? 1L : 0L);
        Long fromDate2 = bookingDaoImpl.dateConverter.fromDate(booking.getDate());
        if (fromDate2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, fromDate2.longValue());
        }
        String fromPrice = bookingDaoImpl.bookingConverter.fromPrice(booking.getPrice());
        if (fromPrice == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, fromPrice);
        }
        // notes is already a String and is bound as it is, with null becoming SQL NULL.
        String notes = booking.getNotes();
        if (notes == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, notes);
        }
        String fromAccount = bookingDaoImpl.bookingConverter.fromAccount(booking.getAccount());
        if (fromAccount == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, fromAccount);
        }
        String fromService = bookingDaoImpl.bookingConverter.fromService(booking.getService());
        if (fromService == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, fromService);
        }
        String fromVehicle = bookingDaoImpl.bookingConverter.fromVehicle(booking.getVehicle());
        if (fromVehicle == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, fromVehicle);
        }
        String fromPassengers = bookingDaoImpl.bookingConverter.fromPassengers(booking.getPassengers());
        if (fromPassengers == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, fromPassengers);
        }
        String fromStops = bookingDaoImpl.bookingConverter.fromStops(booking.getStops());
        if (fromStops == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, fromStops);
        }
        // The three counts are boxed Integers. A present value is widened to long for bindLong,
        // and a missing one stays NULL rather than becoming 0.
        Integer numberOfPassengers = booking.getNumberOfPassengers();
        if (numberOfPassengers == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, numberOfPassengers.intValue());
        }
        Integer numberOfRegularBags = booking.getNumberOfRegularBags();
        if (numberOfRegularBags == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, numberOfRegularBags.intValue());
        }
        Integer numberOfLargeBags = booking.getNumberOfLargeBags();
        if (numberOfLargeBags == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, numberOfLargeBags.intValue());
        }
        String fromSpecialInstructions = bookingDaoImpl.bookingConverter.fromSpecialInstructions(booking.getSpecialInstructions());
        if (fromSpecialInstructions == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, fromSpecialInstructions);
        }
        String fromJourneyInfo = bookingDaoImpl.bookingConverter.fromJourneyInfo(booking.getJourney());
        if (fromJourneyInfo == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, fromJourneyInfo);
        }
        String fromQuanetro = bookingDaoImpl.bookingConverter.fromQuanetro(booking.getQuanetro());
        if (fromQuanetro == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, fromQuanetro);
        }
        String fromSettings = bookingDaoImpl.bookingConverter.fromSettings(booking.getSettings());
        if (fromSettings == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, fromSettings);
        }
        String fromAllocationInfo = bookingDaoImpl.bookingConverter.fromAllocationInfo(booking.getAllocationInfo());
        if (fromAllocationInfo == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, fromAllocationInfo);
        }
        // This time is already a Long, so unlike lastUpdateTime and date it skips dateConverter
        // and is stored as the raw number.
        Long lastCallPassengerVoiceRequestTime = booking.getLastCallPassengerVoiceRequestTime();
        if (lastCallPassengerVoiceRequestTime == null) {
            statement.bindNull(25);
        } else {
            statement.bindLong(25, lastCallPassengerVoiceRequestTime.longValue());
        }
        statement.bindLong(26, booking.getVoucherUploaded() ? 1L : 0L);
        String fromLatLng = bookingDaoImpl.bookingConverter.fromLatLng(booking.getAtDropOffLocation());
        if (fromLatLng == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, fromLatLng);
        }
        String fromQuanetroDataHistory = bookingDaoImpl.bookingConverter.fromQuanetroDataHistory(booking.getQuanetroDataHistory());
        if (fromQuanetroDataHistory == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, fromQuanetroDataHistory);
        }
        // The null test comes before the call to the DAO's static helper, so
        // dropIn5EventResultToString is only ever called with a non-null value.
        if (booking.getDropIn5EventResult() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, BookingDaoImpl.dropIn5EventResultToString(bookingDaoImpl, booking.getDropIn5EventResult()));
        }
        String fromPaymentLink = bookingDaoImpl.bookingConverter.fromPaymentLink(booking.getPaymentLink());
        if (fromPaymentLink == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, fromPaymentLink);
        }
        String fromChargeableWaitingTime = bookingDaoImpl.bookingConverter.fromChargeableWaitingTime(booking.getChargeableWaitingTime());
        if (fromChargeableWaitingTime == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, fromChargeableWaitingTime);
        }
        // extBooking fills the last placeholder, 32, and must stay in step with the last column in
        // the query.
        String fromExtBooking = bookingDaoImpl.bookingConverter.fromExtBooking(booking.getExtBooking());
        if (fromExtBooking == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, fromExtBooking);
        }
    }
}
