package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.BookingConverter;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Booking;

/**
 * Writes every column of one BOOKING row from a Booking, matching the row by id.
 */
public final class BookingFullUpdateQuery extends k5.h_2 {
    public final BookingDaoImpl database3;

    public BookingFullUpdateQuery(BookingDaoImpl database3, k5.n_2 database) {
        super(database, 0);
        this.database3 = database3;
    }

    @Override
    public final String b() {
        // The 33 placeholders are filled by position in d(). Slots 1 to 32 follow the SET list in
        // order, and 33 is the WHERE id, so adding or moving a column means renumbering every
        // later call. OR ABORT makes a constraint violation stop this statement and back out only
        // its own changes.
        return "UPDATE OR ABORT `BOOKING` SET `id` = ?,`driverId` = ?,`current` = ?,`lastUpdateTime` = ?,`executionHistory` = ?,`type` = ?,`number` = ?,`asap` = ?,`date` = ?,`price` = ?,`notes` = ?,`account` = ?,`service` = ?,`vehicle` = ?,`passengers` = ?,`stops` = ?,`numberOfPassengers` = ?,`numberOfRegularBags` = ?,`numberOfLargeBags` = ?,`specialInstructions` = ?,`journey` = ?,`quanetro` = ?,`settings` = ?,`allocationInfo` = ?,`lastCallPassengerVoiceRequestTime` = ?,`voucherUploaded` = ?,`atDropOffLocation` = ?,`quanetroDataHistory` = ?,`dropIn5EventResult` = ?,`paymentLink` = ?,`chargeableWaitingTime` = ?,`extBooking` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(r5.f_2 sqliteStatement, Object o) {
        // The cast is unchecked, so anything other than a Booking throws ClassCastException.
        Booking booking = (Booking) o;
        UuidConverter uuidConverter;
        DateConverter dateConverter;
        BookingConverter bookingConverter;
        UuidConverter uuidConverter2;
        uuidConverter = this.database3.uuidConverter;
        dateConverter = this.database3.dateConverter;
        bookingConverter = this.database3.bookingConverter;
        // The same id is converted again for slot 33, so SET `id` rewrites the key with the value
        // it already holds.
        String fromUuid = uuidConverter.fromUuid(booking.getId());
        // Every nullable value follows this pattern: a null converter result takes the P branch,
        // and otherwise the value is passed with its slot number.
        if (fromUuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, fromUuid);
        }
        String fromUuid2 = uuidConverter.fromUuid(booking.getDriverId());
        if (fromUuid2 == null) {
            sqliteStatement.P(2);
        } else {
            sqliteStatement.j(2, fromUuid2);
        }
        // Booleans are stored as 1 for true and 0 for false, and slots 8 and 26 follow the same
        // rule.
        sqliteStatement.w(3, booking.getCurrent() ? 1L : 0L);
        // Dates go in as a Long from dateConverter, and a null result takes the P branch.
        Long fromDate = dateConverter.fromDate(booking.getLastUpdateTime());
        if (fromDate == null) {
            sqliteStatement.P(4);
        } else {
            sqliteStatement.w(4, fromDate.longValue());
        }
        String fromExecutionHistory = bookingConverter.fromExecutionHistory(booking.getExecutionHistory());
        if (fromExecutionHistory == null) {
            sqliteStatement.P(5);
        } else {
            sqliteStatement.j(5, fromExecutionHistory);
        }
        // The type is converted by idEnumConverter rather than bookingConverter.
        String fromIdEnum = this.database3.idEnumConverter.fromIdEnum(booking.getType());
        if (fromIdEnum == null) {
            sqliteStatement.P(6);
        } else {
            sqliteStatement.j(6, fromIdEnum);
        }
        sqliteStatement.j(7, booking.getNumber());
        sqliteStatement.w(8, booking.getAsap() ? 1L : 0L);
        Long fromDate2 = dateConverter.fromDate(booking.getDate());
        if (fromDate2 == null) {
            sqliteStatement.P(9);
        } else {
            sqliteStatement.w(9, fromDate2.longValue());
        }
        String fromPrice = bookingConverter.fromPrice(booking.getPrice());
        if (fromPrice == null) {
            sqliteStatement.P(10);
        } else {
            sqliteStatement.j(10, fromPrice);
        }
        if (booking.getNotes() == null) {
            sqliteStatement.P(11);
        } else {
            sqliteStatement.j(11, booking.getNotes());
        }
        String fromAccount = bookingConverter.fromAccount(booking.getAccount());
        if (fromAccount == null) {
            sqliteStatement.P(12);
        } else {
            sqliteStatement.j(12, fromAccount);
        }
        String fromService = bookingConverter.fromService(booking.getService());
        if (fromService == null) {
            sqliteStatement.P(13);
        } else {
            sqliteStatement.j(13, fromService);
        }
        String fromVehicle = bookingConverter.fromVehicle(booking.getVehicle());
        if (fromVehicle == null) {
            sqliteStatement.P(14);
        } else {
            sqliteStatement.j(14, fromVehicle);
        }
        String fromPassengers = bookingConverter.fromPassengers(booking.getPassengers());
        if (fromPassengers == null) {
            sqliteStatement.P(15);
        } else {
            sqliteStatement.j(15, fromPassengers);
        }
        String fromStops = bookingConverter.fromStops(booking.getStops());
        if (fromStops == null) {
            sqliteStatement.P(16);
        } else {
            sqliteStatement.j(16, fromStops);
        }
        // Boxed counts are widened from int to long. A null Integer takes the P branch before
        // intValue() is called, which would otherwise throw NullPointerException.
        if (booking.getNumberOfPassengers() == null) {
            sqliteStatement.P(17);
        } else {
            sqliteStatement.w(17, booking.getNumberOfPassengers().intValue());
        }
        if (booking.getNumberOfRegularBags() == null) {
            sqliteStatement.P(18);
        } else {
            sqliteStatement.w(18, booking.getNumberOfRegularBags().intValue());
        }
        if (booking.getNumberOfLargeBags() == null) {
            sqliteStatement.P(19);
        } else {
            sqliteStatement.w(19, booking.getNumberOfLargeBags().intValue());
        }
        String fromSpecialInstructions = bookingConverter.fromSpecialInstructions(booking.getSpecialInstructions());
        if (fromSpecialInstructions == null) {
            sqliteStatement.P(20);
        } else {
            sqliteStatement.j(20, fromSpecialInstructions);
        }
        String fromJourneyInfo = bookingConverter.fromJourneyInfo(booking.getJourney());
        if (fromJourneyInfo == null) {
            sqliteStatement.P(21);
        } else {
            sqliteStatement.j(21, fromJourneyInfo);
        }
        String fromQuanetro = bookingConverter.fromQuanetro(booking.getQuanetro());
        if (fromQuanetro == null) {
            sqliteStatement.P(22);
        } else {
            sqliteStatement.j(22, fromQuanetro);
        }
        String fromSettings = bookingConverter.fromSettings(booking.getSettings());
        if (fromSettings == null) {
            sqliteStatement.P(23);
        } else {
            sqliteStatement.j(23, fromSettings);
        }
        String fromAllocationInfo = bookingConverter.fromAllocationInfo(booking.getAllocationInfo());
        if (fromAllocationInfo == null) {
            sqliteStatement.P(24);
        } else {
            sqliteStatement.j(24, fromAllocationInfo);
        }
        // This value is already a Long, so it is bound without going through dateConverter.
        if (booking.getLastCallPassengerVoiceRequestTime() == null) {
            sqliteStatement.P(25);
        } else {
            sqliteStatement.w(25, booking.getLastCallPassengerVoiceRequestTime().longValue());
        }
        sqliteStatement.w(26, booking.getVoucherUploaded() ? 1L : 0L);
        String fromLatLng = bookingConverter.fromLatLng(booking.getAtDropOffLocation());
        if (fromLatLng == null) {
            sqliteStatement.P(27);
        } else {
            sqliteStatement.j(27, fromLatLng);
        }
        String fromQuanetroDataHistory = bookingConverter.fromQuanetroDataHistory(booking.getQuanetroDataHistory());
        if (fromQuanetroDataHistory == null) {
            sqliteStatement.P(28);
        } else {
            sqliteStatement.j(28, fromQuanetroDataHistory);
        }
        // The null test comes before the helper call, so dropIn5EventResultToString only ever
        // receives a non-null value.
        if (booking.getDropIn5EventResult() == null) {
            sqliteStatement.P(29);
        } else {
            sqliteStatement.j(29, BookingDaoImpl.dropIn5EventResultToString(this.database3, booking.getDropIn5EventResult()));
        }
        String fromPaymentLink = bookingConverter.fromPaymentLink(booking.getPaymentLink());
        if (fromPaymentLink == null) {
            sqliteStatement.P(30);
        } else {
            sqliteStatement.j(30, fromPaymentLink);
        }
        String fromChargeableWaitingTime = bookingConverter.fromChargeableWaitingTime(booking.getChargeableWaitingTime());
        if (fromChargeableWaitingTime == null) {
            sqliteStatement.P(31);
        } else {
            sqliteStatement.j(31, fromChargeableWaitingTime);
        }
        String fromExtBooking = bookingConverter.fromExtBooking(booking.getExtBooking());
        if (fromExtBooking == null) {
            sqliteStatement.P(32);
        } else {
            sqliteStatement.j(32, fromExtBooking);
        }
        // Parameter 33 is the id in the WHERE clause.
        uuidConverter2 = this.database3.uuidConverter;
        String fromUuid3 = uuidConverter2.fromUuid(booking.getId());
        if (fromUuid3 == null) {
            sqliteStatement.P(33);
        } else {
            sqliteStatement.j(33, fromUuid3);
        }
    }
}
