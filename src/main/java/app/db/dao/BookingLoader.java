/*
 * Runs a Room query and turns every result row into a Booking, converting stored text and numbers
 * back into UUIDs, dates, enums, lists and nested objects. BookingLoader holds the DAO and the
 * prepared query. call() takes the DAO's database and converters, looks up each column index once,
 * then walks the cursor row by row. Any row whose required value converts to null stops the load.
 * The cursor is closed and the query released in a finally block whether the load succeeds or
 * fails.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Nothing is read at construction time; all database work happens when call() is invoked.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingLoader implements Callable<List<? extends Booking>> {
  // Supplies the database and the converters for dates, UUIDs, booking fields and enums, so it
  // must be fully built before call() runs.
  public final BookingDaoImpl dao;

  // Query with its arguments already bound; call() releases it in its finally block, so it is not
  // to be reused after a call.
  public final androidx.room.RoomSQLiteQuery query;

  public BookingLoader(BookingDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<? extends Booking> call() throws Exception {
    // The DAO's converters are copied into locals once, so the row loop does not go back to the
    // DAO fields for every row.
    final BookingDaoImpl dao = this.dao;
    final androidx.room.RoomDatabase db_0 = dao.database;
    final DateConverter dateConverter_0 = dao.dateConverter;
    final UuidConverter uuidConverter_0 = dao.uuidConverter;
    final BookingConverter bookingConverter_0 = dao.bookingConverter;
    final androidx.room.RoomSQLiteQuery query_0 = this.query;
    // The cursor starts before the first row, and all reading happens inside the try so the
    // finally can close it.
    final Cursor _cursor = androidx.room.util.DBUtil.query(db_0, query_0, false, null);
    try {
      // Column indices are resolved by name once, before the loop. If any of these 32 columns is
      // missing from the result, the lookup throws before a single row is read. The SELECT must
      // therefore return every Booking column.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDriverId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfCurrent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfLastUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfExecutionHistory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "executionHistory");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfAsap = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "asap");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfService = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfVehicle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfPassengers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passengers");
      final int _cursorIndexOfStops = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
      final int _cursorIndexOfNumberOfPassengers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPassengers");
      final int _cursorIndexOfNumberOfRegularBags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfRegularBags");
      final int _cursorIndexOfNumberOfLargeBags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLargeBags");
      final int _cursorIndexOfSpecialInstructions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "specialInstructions");
      final int _cursorIndexOfJourney = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
      final int _cursorIndexOfQuanetro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quanetro");
      final int _cursorIndexOfSettings = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfAllocationInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allocationInfo");
      final int _cursorIndexOfLastCallPassengerVoiceRequestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastCallPassengerVoiceRequestTime");
      final int _cursorIndexOfVoucherUploaded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUploaded");
      final int _cursorIndexOfAtDropOffLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "atDropOffLocation");
      final int _cursorIndexOfQuanetroDataHistory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quanetroDataHistory");
      final int _cursorIndexOfDropIn5EventResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dropIn5EventResult");
      final int _cursorIndexOfPaymentLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
      final int _cursorIndexOfChargeableWaitingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chargeableWaitingTime");
      final int _cursorIndexOfExtBooking = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extBooking");
      // Presized to the cursor's row count; an empty result yields an empty list, not null.
      final List<Booking> _result = new ArrayList<>(_cursor.getCount());
      // Each pass builds one Booking. If any row throws, the exception leaves the loop, no partial
      // list is returned, and the finally still closes the cursor.
      while(_cursor.moveToNext()) {
        final UUID _tmpId;
        final String _tmp;
        // The id is read as text and turned into a UUID by the converter. A NULL column reaches
        // the converter as null, and a null UUID aborts the whole load with IllegalStateException.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = uuidConverter_0.toUuid(_tmp);
        if (_tmpId == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        }
        // The driver id follows the same rule as id: it must convert to a non-null UUID.
        final UUID _tmpDriverId;
        final String _tmp_0;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmp_0 = null;
        } else {
          _tmp_0 = _cursor.getString(_cursorIndexOfDriverId);
        }
        _tmpDriverId = uuidConverter_0.toUuid(_tmp_0);
        if (_tmpDriverId == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        }
        final boolean _tmpCurrent;
        // Booleans are stored as integers. A stored 0 gives false, and any other value, for
        // example 1 or 2, gives true.
        _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent) != 0;
        final Date _tmpLastUpdateTime;
        // Read as a boxed Long so that a NULL column can be passed to the converter as null rather
        // than as 0. A null Date is rejected.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        _tmpLastUpdateTime = dateConverter_0.toDate(_tmp_1);
        if (_tmpLastUpdateTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final List<BookingExecutionStatus> _tmpExecutionHistory;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExecutionHistory)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExecutionHistory);
        }
        // A list is accepted even when empty; only a null result is rejected. Passengers, stops,
        // special instructions and quanetro history are checked the same way.
        _tmpExecutionHistory = bookingConverter_0.toExecutionHistory(_tmp_2);
        if (_tmpExecutionHistory == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus>', but it was NULL.");
        }
        final JobType _tmpType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        // The job type goes through the DAO's enum converter field directly. Any null result from
        // it, including one produced from a NULL column passed in as null, fails the load.
        _tmpType = dao.idEnumConverter.toJobType(_tmp_3);
        if (_tmpType == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.enums.JobType', but it was NULL.");
        }
        final String _tmpNumber;
        // The number column is read without an isNull check, unlike notes, and is passed on as
        // given.
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final boolean _tmpAsap;
        _tmpAsap = _cursor.getInt(_cursorIndexOfAsap) != 0;
        final Date _tmpDate;
        final Long _tmp_4;
        // The booking date must convert to a non-null Date, like lastUpdateTime.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = dateConverter_0.toDate(_tmp_4);
        if (_tmpDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Price _tmpPrice;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPrice);
        }
        // Price, account, service and vehicle are optional. Whatever their converters return, null
        // included, goes straight into the Booking.
        _tmpPrice = bookingConverter_0.toPrice(_tmp_5);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final Account _tmpAccount;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAccount);
        }
        _tmpAccount = bookingConverter_0.toAccount(_tmp_6);
        final Service _tmpService;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfService);
        }
        _tmpService = bookingConverter_0.toService(_tmp_7);
        final Vehicle _tmpVehicle;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfVehicle);
        }
        _tmpVehicle = bookingConverter_0.toVehicle(_tmp_8);
        final List<Passenger> _tmpPassengers;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPassengers)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPassengers);
        }
        _tmpPassengers = bookingConverter_0.toPassengers(_tmp_9);
        if (_tmpPassengers == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Passenger>', but it was NULL.");
        }
        final List<Stop> _tmpStops;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfStops)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfStops);
        }
        _tmpStops = bookingConverter_0.toStops(_tmp_10);
        if (_tmpStops == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.Stop>', but it was NULL.");
        }
        // The three counts use boxed Integer so a NULL column stays null instead of becoming 0. A
        // stored 3, for example, becomes Integer 3.
        final Integer _tmpNumberOfPassengers;
        if (_cursor.isNull(_cursorIndexOfNumberOfPassengers)) {
          _tmpNumberOfPassengers = null;
        } else {
          _tmpNumberOfPassengers = _cursor.getInt(_cursorIndexOfNumberOfPassengers);
        }
        final Integer _tmpNumberOfRegularBags;
        if (_cursor.isNull(_cursorIndexOfNumberOfRegularBags)) {
          _tmpNumberOfRegularBags = null;
        } else {
          _tmpNumberOfRegularBags = _cursor.getInt(_cursorIndexOfNumberOfRegularBags);
        }
        final Integer _tmpNumberOfLargeBags;
        if (_cursor.isNull(_cursorIndexOfNumberOfLargeBags)) {
          _tmpNumberOfLargeBags = null;
        } else {
          _tmpNumberOfLargeBags = _cursor.getInt(_cursorIndexOfNumberOfLargeBags);
        }
        final List<SpecialInstruction> _tmpSpecialInstructions;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSpecialInstructions)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSpecialInstructions);
        }
        _tmpSpecialInstructions = bookingConverter_0.toSpecialInstructions(_tmp_11);
        if (_tmpSpecialInstructions == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction>', but it was NULL.");
        }
        final JourneyInfo _tmpJourney;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfJourney)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfJourney);
        }
        // Journey is required; a null JourneyInfo fails this row and therefore the whole load.
        _tmpJourney = bookingConverter_0.toJourneyInfo(_tmp_12);
        if (_tmpJourney == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.JourneyInfo', but it was NULL.");
        }
        final QuanetroData _tmpQuanetro;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfQuanetro)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfQuanetro);
        }
        // Unlike journey, quanetro is optional and may be null.
        _tmpQuanetro = bookingConverter_0.toQuanetro(_tmp_13);
        final Booking.Settings _tmpSettings;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfSettings);
        }
        // Settings must convert to a non-null Booking.Settings, while the allocation info read
        // next may be null.
        _tmpSettings = bookingConverter_0.toSettings(_tmp_14);
        if (_tmpSettings == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.Booking.Settings', but it was NULL.");
        }
        final AllocationInfo _tmpAllocationInfo;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfAllocationInfo)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfAllocationInfo);
        }
        _tmpAllocationInfo = bookingConverter_0.toAllocationInfo(_tmp_15);
        // Kept as a raw boxed Long rather than converted to a Date, so NULL stays null.
        final Long _tmpLastCallPassengerVoiceRequestTime;
        if (_cursor.isNull(_cursorIndexOfLastCallPassengerVoiceRequestTime)) {
          _tmpLastCallPassengerVoiceRequestTime = null;
        } else {
          _tmpLastCallPassengerVoiceRequestTime = _cursor.getLong(_cursorIndexOfLastCallPassengerVoiceRequestTime);
        }
        final boolean _tmpVoucherUploaded;
        // Same integer-to-boolean rule as current: 0 is false, anything else is true.
        _tmpVoucherUploaded = _cursor.getInt(_cursorIndexOfVoucherUploaded) != 0;
        final LatLng _tmpAtDropOffLocation;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfAtDropOffLocation)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfAtDropOffLocation);
        }
        // The drop-off location is optional; the converter's LatLng result, null included, is
        // passed on.
        _tmpAtDropOffLocation = bookingConverter_0.toLatLng(_tmp_16);
        final List<QuanetroDataByStatus> _tmpQuanetroDataHistory;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfQuanetroDataHistory)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfQuanetroDataHistory);
        }
        _tmpQuanetroDataHistory = bookingConverter_0.toQuanetroDataHistory(_tmp_17);
        if (_tmpQuanetroDataHistory == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus>', but it was NULL.");
        }
        final DropIn5EventResult _tmpDropIn5EventResult;
        // Here the enum conversion runs only for non-NULL text. A NULL column gives null without
        // calling dropIn5EventResultFromString at all.
        if (_cursor.isNull(_cursorIndexOfDropIn5EventResult)) {
          _tmpDropIn5EventResult = null;
        } else {
          final String _tmp_18;
          _tmp_18 = _cursor.getString(_cursorIndexOfDropIn5EventResult);
          _tmpDropIn5EventResult = BookingDaoImpl.dropIn5EventResultFromString(dao, _tmp_18);
        }
        final PaymentLink _tmpPaymentLink;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfPaymentLink);
        }
        // Payment link, chargeable waiting time and extension data are optional and take whatever
        // their converters return.
        _tmpPaymentLink = bookingConverter_0.toPaymentLink(_tmp_19);
        final ChargeableWaitingTime _tmpChargeableWaitingTime;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfChargeableWaitingTime)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfChargeableWaitingTime);
        }
        _tmpChargeableWaitingTime = bookingConverter_0.toChargeableWaitingTime(_tmp_20);
        final ExtBooking _tmpExtBooking;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfExtBooking)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfExtBooking);
        }
        _tmpExtBooking = bookingConverter_0.toExtBooking(_tmp_21);
        // Arguments are positional and must follow the order of the Booking constructor. Swapping
        // two values of the same type, such as the two UUIDs or the three Integer counts, would
        // still compile but fill the wrong fields.
        _result.add(new Booking(_tmpId,_tmpDriverId,_tmpCurrent,_tmpLastUpdateTime,_tmpExecutionHistory,_tmpType,_tmpNumber,_tmpAsap,_tmpDate,_tmpPrice,_tmpNotes,_tmpAccount,_tmpService,_tmpVehicle,_tmpPassengers,_tmpStops,_tmpNumberOfPassengers,_tmpNumberOfRegularBags,_tmpNumberOfLargeBags,_tmpSpecialInstructions,_tmpJourney,_tmpQuanetro,_tmpSettings,_tmpAllocationInfo,_tmpLastCallPassengerVoiceRequestTime,_tmpVoucherUploaded,_tmpAtDropOffLocation,_tmpQuanetroDataHistory,_tmpDropIn5EventResult,_tmpPaymentLink,_tmpChargeableWaitingTime,_tmpExtBooking));
      }
      // Reached only after every row converted; the list keeps the row order of the query.
      return _result;
    } finally {
      // This runs on success and on any exception, so a failing row does not leave the cursor
      // open. Releasing hands the query back to Room's pool, which is why it comes after all
      // reading is done.
      _cursor.close();
      query_0.release();
    }
  }
}
