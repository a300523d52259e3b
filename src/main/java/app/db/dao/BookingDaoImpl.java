/*
 * Serves the booking repository from Room's BOOKING table. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, either through read (query dispatcher, cancellable) or through write
 * (transaction dispatcher). Each observe method wraps a query in CoroutinesRoom.createFlow, so it
 * runs again whenever Room marks BOOKING changed. The adapters and statements are created once in
 * the constructor and shared by all calls: a call acquires a statement, binds ids as UuidConverter
 * text, and releases the statement when done.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.BookingConverter;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Account;
import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus;
import com.telsaria.taxi.mobile.driver.db.data.ChargeableWaitingTime;
import com.telsaria.taxi.mobile.driver.db.data.JourneyInfo;
import com.telsaria.taxi.mobile.driver.db.data.PaymentLink;
import com.telsaria.taxi.mobile.driver.db.data.Price;
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData;
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult;
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of the BOOKING table. Writes run through the shared statements and
 * adapters below, one Callable each; reads build Booking objects with BookingQuery (one row) and
 * BookingLoader (a list). Every query acquires its own RoomSQLiteQuery, which the reading
 * callable releases.
 */
public final class BookingDaoImpl implements BookingRepository {
    /**
     * database and __db are set to the same instance; the methods here use database.
     */
    public final AppDatabase database;
    public final AppDatabase __db;
    /**
     * Each DAO holds one instance of each converter. uuidConverter turns the ids bound in query
     * and executeById into text, and dateConverter turns the time in getBookingsForDate into the
     * bound long.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DateConverter dateConverter = new DateConverter();
    public final BookingConverter bookingConverter = new BookingConverter();
    public final IdEnumConverter idEnumConverter = new IdEnumConverter();

    /**
     * insertionAdapter serves insertAll and replaceList, and deletionAdapter serves deleteAll.
     * These entity adapters receive this DAO as well as the database.
     */
    public final BookingInsertAdapter insertionAdapter;
    public final BookingDeleteAdapter deletionAdapter;
    public final BookingFullUpdateQuery updateAdapter;
    /**
     * From here on, the field names do not follow the statement types, so go by the type the
     * constructor assigns. For example, updateExtBookingAdapter holds the
     * BookingLastUpdateTimeUpdate that getBookingsForDate runs.
     */
    public final BookingDelete __preparedStmtOfClearState;
    /**
     * Holds DeleteBookingsByDriverQuery, which finishBooking binds to a driver id.
     */
    public final DeleteBookingsByDriverQuery __preparedStmtOfUpdateQuanetroState;
    /**
     * Shared by startBooking and changeBookingProcessed.
     */
    public final BookingCurrentUpdate updateCurrentStatement;
    public final BookingDateUpdateStatement updateCurrentAdapter;
    public final BookingLastUpdateTimeUpdate updateExtBookingAdapter;
    public final BookingDropIn5ResultUpdate updateHistoryAdapter;
    public final BookingExecutionHistoryUpdate updatePriceAdapter;
    public final BookingVoucherUpdateStatement updateNotesAdapter;
    public final BookingDropOffLocationUpdateQuery updatePassengersAdapter;
    public final BookingQuanetroUpdateQuery updateVoucherAdapter;
    public final UpdateChargeableWaitingTimeQuery updateDateAdapter;
    public final BookingExtBookingUpdate updateLocationAdapter;
    public final UpdateBookingAccountQuery updateExecutionAdapter;
    public final BookingPriceUpdater updateStopsAdapter;
    public final UpdateBookingSettingsQuery updateDropInAdapter;
    public final BookingNotesUpdateStatement updateAccountAdapter;
    public final BookingVoucherRequestTimeUpdate updateJourneyAdapter;
    public final BookingStopsUpdate updateAllocationAdapter;
    public final BookingQuanetroHistoryUpdate updateLastCallAdapter;
    public final BookingJourneyUpdate updateChargeableWaitingAdapter;
    public final BookingPaymentLinkUpdate updateNumberAdapter;
    public final BookingPassengersUpdate statement;

    /**
     * Runs no SQL. It only creates the shared adapters and statements, each tied to the given
     * database.
     */
    public BookingDaoImpl(AppDatabase database) {
        this.database = database;
        this.__db = database;
        this.insertionAdapter = new BookingInsertAdapter(this, database);
        this.deletionAdapter = new BookingDeleteAdapter(this, database);
        this.updateAdapter = new BookingFullUpdateQuery(this, database);
        this.__preparedStmtOfClearState = new BookingDelete(database);
        this.__preparedStmtOfUpdateQuanetroState = new DeleteBookingsByDriverQuery(database);
        this.updateCurrentStatement = new BookingCurrentUpdate(database);
        this.updateCurrentAdapter = new BookingDateUpdateStatement(database);
        this.updateExtBookingAdapter = new BookingLastUpdateTimeUpdate(database);
        this.updateHistoryAdapter = new BookingDropIn5ResultUpdate(database);
        this.updatePriceAdapter = new BookingExecutionHistoryUpdate(database);
        this.updateNotesAdapter = new BookingVoucherUpdateStatement(database);
        this.updatePassengersAdapter = new BookingDropOffLocationUpdateQuery(database);
        this.updateVoucherAdapter = new BookingQuanetroUpdateQuery(database);
        this.updateDateAdapter = new UpdateChargeableWaitingTimeQuery(database);
        this.updateLocationAdapter = new BookingExtBookingUpdate(database);
        this.updateExecutionAdapter = new UpdateBookingAccountQuery(database);
        this.updateStopsAdapter = new BookingPriceUpdater(database);
        this.updateDropInAdapter = new UpdateBookingSettingsQuery(database);
        this.updateAccountAdapter = new BookingNotesUpdateStatement(database);
        this.updateJourneyAdapter = new BookingVoucherRequestTimeUpdate(database);
        this.updateAllocationAdapter = new BookingStopsUpdate(database);
        this.updateLastCallAdapter = new BookingQuanetroHistoryUpdate(database);
        this.updateChargeableWaitingAdapter = new BookingJourneyUpdate(database);
        this.updateNumberAdapter = new BookingPaymentLinkUpdate(database);
        this.statement = new BookingPassengersUpdate(database);
    }

    /**
     * The dropIn5EventResult column holds the constant's name.
     */
    public static String dropIn5EventResultToString(BookingDaoImpl dao, DropIn5EventResult result) {
        // A null result throws NullPointerException at name().
        return result.name();
    }

    public static DropIn5EventResult dropIn5EventResultFromString(BookingDaoImpl dao, String value) {
        // valueOf throws IllegalArgumentException for text that names no constant, so renaming a
        // constant makes rows that hold the old name unreadable. A null value throws
        // NullPointerException.
        return DropIn5EventResult.valueOf(value);
    }

    /**
     * Acquires a query for sql and binds each id, in order, to its placeholder.
     */
    private RoomSQLiteQuery query(String sql, UUID... ids) {
        // Placeholders are numbered from 1, so ids[i] binds at i + 1: two ids fill the first and
        // second question marks.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, ids.length);
        for (int i = 0; i < ids.length; i++) {
            String value = uuidConverter.fromUuid(ids[i]);
            // A null from the converter binds NULL. In SQL, driverId = NULL is never true, so the
            // query then finds no row.
            if (value == null) {
                query.bindNull(i + 1);
            } else {
                query.bindString(i + 1, value);
            }
        }
        return query;
    }

    /**
     * The false flag sends the callable to Room's query dispatcher. The cancellation signal lets a
     * cancelled coroutine stop the running query.
     */
    private Object read(Callable<?> callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    /**
     * The true flag only picks Room's transaction dispatcher; each callable opens and ends its
     * transaction itself.
     */
    private Object write(Callable<?> callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Runs the one-id statement for id inside a transaction and gives the number of changed rows.
     */
    private Object executeById(androidx.room.SharedSQLiteStatement shared, UUID id, Continuation continuation) {
        return write(() -> {
            // The statement is acquired and bound outside the transaction. The outer finally
            // releases it whether the update commits or throws.
            SupportSQLiteStatement stmt = shared.acquire();
            String value = uuidConverter.fromUuid(id);
            if (value == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, value);
            }
            try {
                // setTransactionSuccessful comes after the update. A throwing update therefore
                // reaches endTransaction unmarked, and the change is rolled back.
                database.beginTransaction();
                try {
                    // This is the count of changed rows: for example 2 when finishBooking deletes
                    // a driver's two bookings, or 0 when nothing matches.
                    int count = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                }
            } finally {
                shared.release(stmt);
            }
        }, continuation);
    }

    /**
     * The result is the boxed row count from executeById, which is 0 when no row matched the
     * booking id.
     */
    @Override
    public final Object deleteBooking(UUID bookingId, Continuation continuation) {
        return executeById(__preparedStmtOfClearState, bookingId, continuation);
    }

    /**
     * This writes rather than reads. It binds lastUpdateTime as DateConverter's long at 1 and the
     * booking id at 2, runs the BookingLastUpdateTimeUpdate statement, and gives Unit instead of a
     * row count.
     */
    @Override
    public final Object getBookingsForDate(UUID bookingId, Date lastUpdateTime, Continuation continuation) {
        return write(() -> {
            SupportSQLiteStatement stmt = updateExtBookingAdapter.acquire();
            stmt.bindLong(1, dateConverter.fromDate(lastUpdateTime));
            stmt.bindString(2, uuidConverter.fromUuid(bookingId));
            try {
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                updateExtBookingAdapter.release(stmt);
            }
        }, continuation);
    }

    @Override
    public final Object insert(Booking booking, Continuation continuation) {
        // The insert runs inside BookingInsertTask, built with this DAO and the booking; write
        // only runs it on the transaction dispatcher.
        return write(new BookingInsertTask(this, booking), continuation);
    }

    @Override
    public final Object delete(Booking booking, Continuation continuation) {
        // Like insert, the delete is done in its own callable, and update below works the same way
        // with BookingReplaceTask.
        return write(new DeleteBookingCallable(this, booking), continuation);
    }

    @Override
    public final Object update(Booking booking, Continuation continuation) {
        return write(new BookingReplaceTask(this, booking), continuation);
    }

    @Override
    public final Object insertAll(final List list, Continuation continuation) {
        // All rows commit together or none do: a failure on any row leaves the transaction
        // unmarked, so it rolls back. An empty list commits nothing.
        return write(() -> {
            database.beginTransaction();
            try {
                // The raw list is cast unchecked, so each element must be a Booking.
                insertionAdapter.insert((Iterable<Booking>) list);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(final List list, Continuation continuation) {
        return write(() -> {
            database.beginTransaction();
            try {
                // The same all-or-nothing rule as insertAll applies, with every row deleted in one
                // transaction.
                deletionAdapter.handleMultiple((Iterable<Booking>) list);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Stores the list in one transaction; rows with the same id are replaced.
     */
    @Override
    public final Object replaceList(List list, Continuation continuation) {
        // Only forwards to insertAll, so it behaves exactly as that method does, transaction
        // included.
        return insertAll(list, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Flow<List<Booking>> observeBookings(UUID driverId) {
        // The lambda acquires a fresh query on each run, so the loader may release it afterwards.
        // Any change to BOOKING, for any driver, re-runs the query and emits the whole list again,
        // in ascending date order.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BOOKING"},
                () -> (List<Booking>) new BookingLoader(this, query("SELECT * FROM BOOKING WHERE driverId = ? ORDER BY date", driverId)).call());
    }

    @Override
    public final Object getBookings(UUID driverId, Continuation continuation) {
        // Uses the same SQL as observeBookings, read once.
        return read(new BookingLoader(this, query("SELECT * FROM BOOKING WHERE driverId = ? ORDER BY date", driverId)), continuation);
    }

    @Override
    public final Flow<Booking> observeBooking(UUID id) {
        // Watches the whole BOOKING table, so a change to any booking re-emits this one.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BOOKING"},
                () -> (Booking) new BookingQuery(this, query("SELECT * FROM BOOKING WHERE id = ?", id)).call());
    }

    @Override
    public final Flow<Booking> observeBookingForDriver(UUID id, UUID driverId) {
        // id binds first and driverId second, so a row is found only when the booking belongs to
        // driverId.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BOOKING"},
                () -> (Booking) new BookingQuery(this, query("SELECT * FROM BOOKING WHERE id = ? AND driverId = ?", id, driverId)).call());
    }

    @Override
    public final Object getBooking(UUID id, Continuation continuation) {
        // Reads once, with the same SQL as observeBooking.
        return read(new BookingQuery(this, query("SELECT * FROM BOOKING WHERE id = ?", id)), continuation);
    }

    /**
     * The driver's current booking if there is one, else the earliest of the driver's bookings.
     */
    @Override
    public final Object getActiveBooking(UUID driverId, Continuation continuation) {
        // current DESC puts the row with current = 1 first, and date breaks ties. For example,
        // rows (current 0, date 5) and (current 1, date 9) give the second. With no current row,
        // the earliest date wins.
        return read(new BookingQueryCallable(this, query("SELECT * FROM BOOKING WHERE driverId = ? ORDER BY current DESC, date LIMIT 1", driverId)), continuation);
    }

    /**
     * The booking the driver is working on (current = 1), or null.
     */
    @Override
    public final Object fetchDriverStatus(UUID driverId, Continuation continuation) {
        // When several rows have current = 1, LIMIT 1 keeps one of them, in no defined order.
        return read(new BookingQueryCallable(this, query("SELECT * FROM BOOKING WHERE driverId = ? AND current = 1 LIMIT 1", driverId)), continuation);
    }

    @Override
    public final Flow<Booking> observeActiveBooking(UUID driverId) {
        // The flow form of fetchDriverStatus, re-run on every BOOKING change.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BOOKING"},
                () -> (Booking) new BookingQueryCallable(this, query("SELECT * FROM BOOKING WHERE driverId = ? AND current = 1 LIMIT 1", driverId)).call());
    }

    @Override
    public final Object countCurrentBookings(UUID driverId, Continuation continuation) {
        // COUNT(*) yields one row even when nothing matches, so the count is 0 rather than
        // missing.
        return read(new DriverCountCallable(this, query("SELECT COUNT(*) FROM BOOKING WHERE driverId = ? AND current = 1", driverId)), continuation);
    }

    @Override
    public final Object cancelBooking(UUID bookingId, Continuation continuation) {
        // Runs ChargerDeleteByIdCallable as a write with the booking id; its SQL and result come
        // from that callable.
        return write(new ChargerDeleteByIdCallable(this, bookingId), continuation);
    }

    @Override
    public final Object updateExecutionHistory(UUID bookingId, ArrayList history, Continuation continuation) {
        // The history list goes to the callable together with the id, and the callable turns it
        // into the stored value.
        return write(new BookingExecutionHistoryUpdateTask(this, history, bookingId), continuation);
    }

    /**
     * Deletes every booking of the driver and gives how many there were.
     */
    @Override
    public final Object finishBooking(UUID driverId, Continuation continuation) {
        // Binds the driver id, not a booking id, so the count is how many of that driver's
        // bookings were deleted.
        return executeById(__preparedStmtOfUpdateQuanetroState, driverId, continuation);
    }

    @Override
    public final Object startBooking(UUID bookingId, Continuation continuation) {
        // startBooking and changeBookingProcessed run the same BookingCurrentUpdate statement on
        // the booking id. Both therefore change the row identically and return the same count.
        return executeById(updateCurrentStatement, bookingId, continuation);
    }

    @Override
    public final Object changeBookingProcessed(UUID bookingId, Continuation continuation) {
        return executeById(updateCurrentStatement, bookingId, continuation);
    }

    @Override
    public final Object updateBookingTime(UUID bookingId, Long time, Continuation continuation) {
        // From here on, each single-field update builds its own callable with this DAO, the new
        // value and the id, and runs it through write on the transaction dispatcher.
        return write(new UpdateBookingTimestampCall(this, time, bookingId), continuation);
    }

    @Override
    public final Object updateBookingDate(UUID bookingId, Date orderDate, boolean isLocal, Continuation continuation) {
        // isLocal goes with the date to BookingDateUpdateCallable2. updateBookingOrderDate instead
        // uses BookingDateUpdateCallable, without it.
        return write(new BookingDateUpdateCallable2(this, orderDate, isLocal, bookingId), continuation);
    }

    @Override
    public final Object updateBookingRoute(UUID id, List orderLocations, Continuation continuation) {
        return write(new UpdateStopsCallable(this, orderLocations, id), continuation);
    }

    @Override
    public final Object setBookingNote(UUID id, String note, Continuation continuation) {
        return write(new UpdateBookingTextCall(this, note, id), continuation);
    }

    @Override
    public final Object updateBookingMeta(UUID bookingId, Continuation continuation) {
        return write(new BookingFlagSetCall(this, bookingId), continuation);
    }

    @Override
    public final Object updateBookingSettings(UUID id, Booking.Settings settings, Continuation continuation) {
        return write(new UpdateBookingSettingsCallable(this, settings, id), continuation);
    }

    @Override
    public final Object updateBookingExtras(UUID bookingId, List extras, Continuation continuation) {
        // The extras list is stored through UpdateQuanetroHistoryCallable.
        return write(new UpdateQuanetroHistoryCallable(this, extras, bookingId), continuation);
    }

    @Override
    public final Object updateQuanetroData(UUID bookingId, QuanetroData quanetroData, Continuation continuation) {
        return write(new BookingQuanetroUpdate(this, quanetroData, bookingId), continuation);
    }

    @Override
    public final Object setBookingPrice(UUID id, Price price, Continuation continuation) {
        return write(new UpdateBookingPriceCall(this, price, id), continuation);
    }

    @Override
    public final Object updateJourneyInfo(UUID bookingId, JourneyInfo journeyInfo, Continuation continuation) {
        return write(new JourneyInfoUpdateTask(this, journeyInfo, bookingId), continuation);
    }

    @Override
    public final Object updateBookingLocation(UUID bookingId, LatLng location, Continuation continuation) {
        return write(new BookingLocationUpdater(this, location, bookingId), continuation);
    }

    @Override
    public final Object setPaymentLink(UUID bookingId, PaymentLink paymentLink, Continuation continuation) {
        return write(new PaymentLinkUpdateTask(this, paymentLink, bookingId), continuation);
    }

    @Override
    public final Object updateBookingAccount(UUID bookingId, Account account, Continuation continuation) {
        return write(new UpdateBookingAccountCallable(this, account, bookingId), continuation);
    }

    @Override
    public final Object updateWaitingTime(UUID bookingId, ChargeableWaitingTime waitingTime, Continuation continuation) {
        return write(new ChargeableWaitingTimeUpdateTask(this, waitingTime, bookingId), continuation);
    }

    @Override
    public final Object setDropIn5EventResult(UUID bookingId, DropIn5EventResult result, Continuation continuation) {
        return write(new BookingDropIn5ResultCallable(this, result, bookingId), continuation);
    }

    @Override
    public final Object saveExtBooking(UUID bookingId, ExtBooking booking, Continuation continuation) {
        return write(new ExtBookingUpdateCallable(this, booking, bookingId), continuation);
    }

    /**
     * The driver's stored bookings whose ids are not among the given ones.
     */
    @Override
    public final Object updateBookingList(UUID driverId, List ids, Continuation continuation) {
        // The query gets one placeholder per id: three ids give NOT IN (?,?,?) and four bindings
        // counting driverId. An empty list gives NOT IN (), which SQLite treats as true for every
        // row, so all of the driver's bookings come back.
        StringBuilder sql = new StringBuilder("SELECT * FROM BOOKING WHERE driverId = ? AND id NOT IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        RoomSQLiteQuery bound = RoomSQLiteQuery.acquire(sql.toString(), 1 + ids.size());
        // driverId takes placeholder 1, so the ids start at 2.
        bound.bindString(1, uuidConverter.fromUuid(driverId));
        for (int i = 0; i < ids.size(); i++) {
            // Ids are bound as String.valueOf of each element, not through uuidConverter. A stored
            // id matches only when its text equals that string, and a null element binds the text
            // null.
            bound.bindString(i + 2, String.valueOf(ids.get(i)));
        }
        // The query is built here, outside the callable, and read once through BookingLoader.
        return read(new BookingLoader(this, bound), continuation);
    }

    @Override
    public final Object updateBookingOrderDate(UUID bookingId, Date orderDate, Continuation continuation) {
        // Stores orderDate only, with no isLocal flag, through BookingDateUpdateCallable.
        return write(new BookingDateUpdateCallable(this, orderDate, bookingId), continuation);
    }

    @Override
    public final Object updateBookingsOrder(UUID id, List passengers, Continuation continuation) {
        // The passengers list and the id go to PassengersUpdater as a write.
        return write(new PassengersUpdater(this, passengers, id), continuation);
    }
}
