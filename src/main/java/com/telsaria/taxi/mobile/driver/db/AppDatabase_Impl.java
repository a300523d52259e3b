/*
 * Binds the abstract AppDatabase to a SQLite file named driver.db at schema version 1. It creates
 * thirteen tables in a new file, checks an existing file's layout column by column, and lazily
 * builds one DAO object per accessor. createOpenHelper hands RoomOpenHelper a delegate whose
 * callbacks run while the file is opened, and onOpen gives the live connection back to the base
 * class. The same thirteen table names are repeated in the drop, create, validate, clear and
 * invalidation-tracker code, so adding or renaming a table means editing every one of those lists.
 */
package com.telsaria.taxi.mobile.driver.db;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.BookingDaoImpl;
import app.db.dao.BookingPhotoDao;
import app.db.dao.BookingPhotoDao2;
import app.db.dao.BookingRepository;
import app.db.dao.ChatMessageDao;
import app.db.dao.ChatMessageDaoImpl;
import app.db.dao.ChatMessageTemplateDao;
import app.db.dao.ChatMessageTemplateDaoImpl;
import app.db.dao.DriverDaoImpl;
import app.db.dao.DriverLocationDao;
import app.db.dao.DriverLocationDaoImpl;
import app.db.dao.DriverNewsDao;
import app.db.dao.DriverNewsDaoImpl;
import app.db.dao.DriverRepository;
import app.db.dao.ElectricVehicleChargerDao;
import app.db.dao.ElectricVehicleChargerDaoImpl;
import app.db.dao.InstructionDao;
import app.db.dao.InstructionDaoImpl;
import app.db.dao.JobHistoryDao;
import app.db.dao.JobHistoryDaoImpl;
import app.db.dao.VelrenixTorlaTixDaoImpl;
import app.db.dao.VelrenixTorlaTixRepository;
import app.db.dao.ReasonDao;
import app.db.dao.ReasonDaoImpl;
import app.db.dao.StabilityIssueDao;
import app.db.dao.StabilityIssueDaoImpl;
import app.db.dao.TransactionRunner;
import app.db.dao.TransactionRunnerImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;

/**
 * Holds fourteen cached DAO fields, one per accessor at the end of the class. Each field starts
 * null and is set at most once, on the first call of its accessor, and later calls return that
 * same instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread taking an accessor's unlocked fast path sees either null or a fully
   * constructed object, never a half-built one. The same reasoning covers every DAO field below.
   */
  public volatile DriverNewsDaoImpl driverNewsDao;

  public volatile TransactionRunnerImpl transactionRunner;

  public volatile DriverDaoImpl driverDao;

  public volatile BookingDaoImpl bookingDao;

  /**
   * Its declared type is the concrete BookingPhotoDao2, while bookingPhotoDao() hands it out as
   * the BookingPhotoDao interface.
   */
  public volatile BookingPhotoDao2 bookingPhotoDao;

  public volatile DriverLocationDaoImpl driverLocationDao;

  public volatile JobHistoryDaoImpl jobHistoryDao;

  public volatile ChatMessageDaoImpl chatMessageDao;

  public volatile ChatMessageTemplateDaoImpl chatMessageTemplateDao;

  public volatile InstructionDaoImpl instructionDao;

  public volatile VelrenixTorlaTixDaoImpl velrenixTorlaTixDao;

  public volatile ReasonDaoImpl reasonDao;

  public volatile StabilityIssueDaoImpl stabilityIssueDao;

  public volatile ElectricVehicleChargerDaoImpl electricVehicleChargerDao;

  /**
   * Builds the open helper from the configuration. Per the platform SQLiteOpenHelper contract, no
   * file is touched here; the delegate callbacks below run only when a connection is first
   * requested through the returned helper.
   */
  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) fixes the schema version at 1, and RoomOpenHelper compares it with the file's
    // stored version to choose between creating and upgrading. The hash string passed twice after
    // the delegate is the value checked against the one stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Lists only the thirteen entity tables, so room_master_table survives the loop. IF EXISTS
        // lets the loop succeed on a file where some of these tables were never created.
        for (String _table : new String[]{"DRIVER","BOOKING","BOOKING_PHOTO","DRIVER_LOCATION","JOB_HISTORY","VELRENIX_HEAT_ZONE","CHAT_MESSAGE","CHAT_MESSAGE_TEMPLATE","INSTRUCTION","REASON","STABILITY_ISSUE","ELECTRIC_VEHICLE_CHARGER","DRIVER_NEWS"}) {
          // Each name is wrapped in backticks so it is taken as a quoted identifier. This means a
          // table named like an SQL keyword would still be dropped correctly.
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // RoomOpenHelper calls this after creating the tables and writing the identity row. Nothing
      // more happens here, so a new file starts with empty entity tables.
      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Keeps the open database and starts the tracker that re-runs observed queries on writes.
      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Runs on every open, not only the first, so the tracker is bound to whichever connection
        // was opened most recently.
        internalInitInvalidationTracker(_db);
      }

      // Every statement uses IF NOT EXISTS. On a file that already holds some of these tables,
      // only the missing ones are added, and existing tables keep their rows and their current
      // column layout. A stale layout is therefore found by onValidateSchema, not here.
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each table keys on a TEXT id column. A column declared NOT NULL here must carry a true
        // notNull flag for the same column in onValidateSchema, and a column without it (vehicle,
        // settings, rank) must carry false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRIVER` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `executionHistory` TEXT NOT NULL, `callsign` TEXT NOT NULL, `vehicle` TEXT, `settings` TEXT, `profile` TEXT NOT NULL, `rank` TEXT, PRIMARY KEY(`id`))");
        // The 32 columns are listed here in physical order. Validation compares columns by name
        // through a map, so a file whose BOOKING columns sit in a different order still passes as
        // long as names, types and nullability match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BOOKING` (`id` TEXT NOT NULL, `driverId` TEXT NOT NULL, `current` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `executionHistory` TEXT NOT NULL, `type` TEXT NOT NULL, `number` TEXT NOT NULL, `asap` INTEGER NOT NULL, `date` INTEGER NOT NULL, `price` TEXT, `notes` TEXT, `account` TEXT, `service` TEXT, `vehicle` TEXT, `passengers` TEXT NOT NULL, `stops` TEXT NOT NULL, `numberOfPassengers` INTEGER, `numberOfRegularBags` INTEGER, `numberOfLargeBags` INTEGER, `specialInstructions` TEXT NOT NULL, `journey` TEXT NOT NULL, `quanetro` TEXT, `settings` TEXT NOT NULL, `allocationInfo` TEXT, `lastCallPassengerVoiceRequestTime` INTEGER, `voucherUploaded` INTEGER NOT NULL, `atDropOffLocation` TEXT, `quanetroDataHistory` TEXT NOT NULL, `dropIn5EventResult` TEXT, `paymentLink` TEXT, `chargeableWaitingTime` TEXT, `extBooking` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BOOKING_PHOTO` (`id` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `localPath` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRIVER_LOCATION` (`id` TEXT NOT NULL, `driverId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `date` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `bearing` REAL NOT NULL, `speed` REAL NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JOB_HISTORY` (`id` TEXT NOT NULL, `driverId` TEXT NOT NULL, `number` TEXT NOT NULL, `date` INTEGER NOT NULL, `pickupAddress` TEXT NOT NULL, `service` TEXT, `status` TEXT NOT NULL, `formattedPrice` TEXT, `accountName` TEXT, `paymentTypes` TEXT NOT NULL, `extHistoryListItem` TEXT, `waitAndReturn` INTEGER NOT NULL, `asDirected` INTEGER NOT NULL, `destinationUnknown` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The table name appears only as this string literal and in the table lists. The Java
        // fields, accessor and classes that refer to it use a different name, so a search by table
        // name finds only those places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VELRENIX_HEAT_ZONE` (`id` TEXT NOT NULL, `favourite` INTEGER NOT NULL, `name` TEXT NOT NULL, `driversCount` INTEGER NOT NULL, `velrenixCount` INTEGER NOT NULL, `bidsCount` INTEGER NOT NULL, `distance` REAL NOT NULL, `center` TEXT, `lastUpdateTime` INTEGER, `points` TEXT, `vertices` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CHAT_MESSAGE` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `sender` TEXT, `text` TEXT NOT NULL, `incoming` INTEGER NOT NULL, `read` INTEGER NOT NULL, `type` TEXT NOT NULL, `chatId` TEXT, `ownerId` TEXT, `passengerName` TEXT, `driverId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CHAT_MESSAGE_TEMPLATE` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSTRUCTION` (`id` TEXT NOT NULL, `driverId` TEXT NOT NULL, `data` TEXT, `date` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `REASON` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STABILITY_ISSUE` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ELECTRIC_VEHICLE_CHARGER` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `coordinates` TEXT NOT NULL, `maxPower` REAL NOT NULL, `connectorsCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRIVER_NEWS` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `readRequired` INTEGER NOT NULL, `wasRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Created after the entity tables. It holds the identity hash that RoomOpenHelper reads
        // back on later opens to confirm that the file was written for this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in the master table. Running the
        // statement again overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8507b7cd417b07bd5cd71556428ff301')");
      }

      // For each table, builds the expected TableInfo, reads the actual one from the file with
      // TableInfo.read, and compares the two with equals. The first mismatch returns a failed
      // result, and later tables are not checked. Example: a DRIVER table missing `rank` reads
      // back with 7 columns against the 8 expected, so the method returns at once with a message
      // naming DRIVER, its class and both layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The initial capacity equals DRIVER's column count of 8, but it is only a sizing hint.
        // The comparison uses the entries put below, not this number.
        final HashMap<String, TableInfo.Column> _columnsDriver = new HashMap<String, TableInfo.Column>(8);
        // The arguments are the column name, declared type, notNull flag and primary-key position.
        // Position 1 marks id as the first and only key column, and 0 means the column is not part
        // of the key. The null default and the final argument are the same for every column in
        // this method.
        _columnsDriver.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDriver.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDriver.put("executionHistory", new TableInfo.Column("executionHistory", "TEXT", true, 0, null, 1));
        _columnsDriver.put("callsign", new TableInfo.Column("callsign", "TEXT", true, 0, null, 1));
        // false here must stay in step with `vehicle` having no NOT NULL in the CREATE statement.
        // If only one side changes, a file whose column carries the other flag fails validation.
        _columnsDriver.put("vehicle", new TableInfo.Column("vehicle", "TEXT", false, 0, null, 1));
        _columnsDriver.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, 1));
        _columnsDriver.put("profile", new TableInfo.Column("profile", "TEXT", true, 0, null, 1));
        _columnsDriver.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
        // These sets are empty because no table in this class declares foreign keys or indices.
        // clearAllTables relies on the same fact when it passes false to performClear.
        final HashSet _foreignKeysDriver = new HashSet(0);
        final HashSet _indicesDriver = new HashSet(0);
        final TableInfo _infoDriver = new TableInfo("DRIVER", _columnsDriver, _foreignKeysDriver, _indicesDriver);
        // Reads the live layout of DRIVER from the open file. A table that does not exist reads
        // back with no columns, so it fails the equals check below.
        final TableInfo _existingDriver = TableInfo.read(_db, "DRIVER");
        // Equality covers the table name, the column map and the foreign-key and index sets built
        // above. A difference in declared type, nullability or key position for any one column is
        // enough to fail.
        if (!_infoDriver.equals(_existingDriver)) {
          // The message gives the table name, then the class it maps to in parentheses, then the
          // expected and found layouts on separate lines. This is the text shown when a file does
          // not match.
          return new RoomOpenHelper.ValidationResult(false, "DRIVER(com.telsaria.taxi.mobile.driver.db.data.Driver).\n"
                  + " Expected:\n" + _infoDriver + "\n"
                  + " Found:\n" + _existingDriver);
        }
        // The capacity of 32 matches BOOKING's column count. The columns put with false below are
        // exactly the ones created without NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBooking = new HashMap<String, TableInfo.Column>(32);
        _columnsBooking.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBooking.put("driverId", new TableInfo.Column("driverId", "TEXT", true, 0, null, 1));
        // Type affinity is compared too. A file where `current` was created as TEXT fails here
        // even though the column name matches.
        _columnsBooking.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("executionHistory", new TableInfo.Column("executionHistory", "TEXT", true, 0, null, 1));
        _columnsBooking.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsBooking.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsBooking.put("asap", new TableInfo.Column("asap", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsBooking.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsBooking.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsBooking.put("service", new TableInfo.Column("service", "TEXT", false, 0, null, 1));
        _columnsBooking.put("vehicle", new TableInfo.Column("vehicle", "TEXT", false, 0, null, 1));
        _columnsBooking.put("passengers", new TableInfo.Column("passengers", "TEXT", true, 0, null, 1));
        _columnsBooking.put("stops", new TableInfo.Column("stops", "TEXT", true, 0, null, 1));
        // These three counts are nullable INTEGER columns, unlike asap and voucherUploaded, so a
        // booking row may hold no value for them.
        _columnsBooking.put("numberOfPassengers", new TableInfo.Column("numberOfPassengers", "INTEGER", false, 0, null, 1));
        _columnsBooking.put("numberOfRegularBags", new TableInfo.Column("numberOfRegularBags", "INTEGER", false, 0, null, 1));
        _columnsBooking.put("numberOfLargeBags", new TableInfo.Column("numberOfLargeBags", "INTEGER", false, 0, null, 1));
        _columnsBooking.put("specialInstructions", new TableInfo.Column("specialInstructions", "TEXT", true, 0, null, 1));
        _columnsBooking.put("journey", new TableInfo.Column("journey", "TEXT", true, 0, null, 1));
        _columnsBooking.put("quanetro", new TableInfo.Column("quanetro", "TEXT", false, 0, null, 1));
        _columnsBooking.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, 1));
        _columnsBooking.put("allocationInfo", new TableInfo.Column("allocationInfo", "TEXT", false, 0, null, 1));
        _columnsBooking.put("lastCallPassengerVoiceRequestTime", new TableInfo.Column("lastCallPassengerVoiceRequestTime", "INTEGER", false, 0, null, 1));
        _columnsBooking.put("voucherUploaded", new TableInfo.Column("voucherUploaded", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("atDropOffLocation", new TableInfo.Column("atDropOffLocation", "TEXT", false, 0, null, 1));
        _columnsBooking.put("quanetroDataHistory", new TableInfo.Column("quanetroDataHistory", "TEXT", true, 0, null, 1));
        _columnsBooking.put("dropIn5EventResult", new TableInfo.Column("dropIn5EventResult", "TEXT", false, 0, null, 1));
        _columnsBooking.put("paymentLink", new TableInfo.Column("paymentLink", "TEXT", false, 0, null, 1));
        _columnsBooking.put("chargeableWaitingTime", new TableInfo.Column("chargeableWaitingTime", "TEXT", false, 0, null, 1));
        _columnsBooking.put("extBooking", new TableInfo.Column("extBooking", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBooking = new HashSet(0);
        final HashSet _indicesBooking = new HashSet(0);
        final TableInfo _infoBooking = new TableInfo("BOOKING", _columnsBooking, _foreignKeysBooking, _indicesBooking);
        final TableInfo _existingBooking = TableInfo.read(_db, "BOOKING");
        if (!_infoBooking.equals(_existingBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "BOOKING(com.telsaria.taxi.mobile.driver.db.data.Booking).\n"
                  + " Expected:\n" + _infoBooking + "\n"
                  + " Found:\n" + _existingBooking);
        }
        // bookingId is a plain NOT NULL TEXT column with no foreign key to BOOKING. The database
        // itself therefore keeps photo rows when their booking row is deleted.
        final HashMap<String, TableInfo.Column> _columnsBookingPhoto = new HashMap<String, TableInfo.Column>(3);
        _columnsBookingPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBookingPhoto.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 0, null, 1));
        _columnsBookingPhoto.put("localPath", new TableInfo.Column("localPath", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysBookingPhoto = new HashSet(0);
        final HashSet _indicesBookingPhoto = new HashSet(0);
        final TableInfo _infoBookingPhoto = new TableInfo("BOOKING_PHOTO", _columnsBookingPhoto, _foreignKeysBookingPhoto, _indicesBookingPhoto);
        final TableInfo _existingBookingPhoto = TableInfo.read(_db, "BOOKING_PHOTO");
        if (!_infoBookingPhoto.equals(_existingBookingPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "BOOKING_PHOTO(com.telsaria.taxi.mobile.driver.db.data.BookingPhoto).\n"
                  + " Expected:\n" + _infoBookingPhoto + "\n"
                  + " Found:\n" + _existingBookingPhoto);
        }
        // driverId is nullable here, while BOOKING, JOB_HISTORY, CHAT_MESSAGE and INSTRUCTION all
        // require theirs. The coordinate, accuracy, bearing and speed columns are REAL, so a file
        // that stores any of them as INTEGER or TEXT fails validation.
        final HashMap<String, TableInfo.Column> _columnsDriverLocation = new HashMap<String, TableInfo.Column>(9);
        _columnsDriverLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDriverLocation.put("driverId", new TableInfo.Column("driverId", "TEXT", false, 0, null, 1));
        _columnsDriverLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDriverLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDriverLocation = new HashSet(0);
        final HashSet _indicesDriverLocation = new HashSet(0);
        final TableInfo _infoDriverLocation = new TableInfo("DRIVER_LOCATION", _columnsDriverLocation, _foreignKeysDriverLocation, _indicesDriverLocation);
        final TableInfo _existingDriverLocation = TableInfo.read(_db, "DRIVER_LOCATION");
        if (!_infoDriverLocation.equals(_existingDriverLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "DRIVER_LOCATION(com.telsaria.taxi.mobile.driver.db.data.DriverLocation).\n"
                  + " Expected:\n" + _infoDriverLocation + "\n"
                  + " Found:\n" + _existingDriverLocation);
        }
        // JOB_HISTORY has 14 columns. The three flag-like INTEGER columns at the end are NOT NULL,
        // while service, formattedPrice, accountName and extHistoryListItem may be empty.
        final HashMap<String, TableInfo.Column> _columnsJobHistory = new HashMap<String, TableInfo.Column>(14);
        _columnsJobHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsJobHistory.put("driverId", new TableInfo.Column("driverId", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsJobHistory.put("pickupAddress", new TableInfo.Column("pickupAddress", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("service", new TableInfo.Column("service", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("formattedPrice", new TableInfo.Column("formattedPrice", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("paymentTypes", new TableInfo.Column("paymentTypes", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("extHistoryListItem", new TableInfo.Column("extHistoryListItem", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("waitAndReturn", new TableInfo.Column("waitAndReturn", "INTEGER", true, 0, null, 1));
        _columnsJobHistory.put("asDirected", new TableInfo.Column("asDirected", "INTEGER", true, 0, null, 1));
        _columnsJobHistory.put("destinationUnknown", new TableInfo.Column("destinationUnknown", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJobHistory = new HashSet(0);
        final HashSet _indicesJobHistory = new HashSet(0);
        final TableInfo _infoJobHistory = new TableInfo("JOB_HISTORY", _columnsJobHistory, _foreignKeysJobHistory, _indicesJobHistory);
        final TableInfo _existingJobHistory = TableInfo.read(_db, "JOB_HISTORY");
        if (!_infoJobHistory.equals(_existingJobHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "JOB_HISTORY(com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem).\n"
                  + " Expected:\n" + _infoJobHistory + "\n"
                  + " Found:\n" + _existingJobHistory);
        }
        // Expected VELRENIX_HEAT_ZONE shape with 11 columns. `lastUpdateTime` is nullable here,
        // unlike the NOT NULL `lastUpdateTime` in BOOKING.
        final HashMap<String, TableInfo.Column> _columnsVelrenixTorlaTix = new HashMap<String, TableInfo.Column>(11);
        _columnsVelrenixTorlaTix.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVelrenixTorlaTix.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("driversCount", new TableInfo.Column("driversCount", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("velrenixCount", new TableInfo.Column("velrenixCount", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("bidsCount", new TableInfo.Column("bidsCount", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("center", new TableInfo.Column("center", "TEXT", false, 0, null, 1));
        _columnsVelrenixTorlaTix.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, 1));
        _columnsVelrenixTorlaTix.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        _columnsVelrenixTorlaTix.put("vertices", new TableInfo.Column("vertices", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysVelrenixTorlaTix = new HashSet(0);
        final HashSet _indicesVelrenixTorlaTix = new HashSet(0);
        final TableInfo _infoVelrenixTorlaTix = new TableInfo("VELRENIX_HEAT_ZONE", _columnsVelrenixTorlaTix, _foreignKeysVelrenixTorlaTix, _indicesVelrenixTorlaTix);
        final TableInfo _existingVelrenixTorlaTix = TableInfo.read(_db, "VELRENIX_HEAT_ZONE");
        if (!_infoVelrenixTorlaTix.equals(_existingVelrenixTorlaTix)) {
          // The class named in this message differs from the table name. Both refer to the single
          // VELRENIX_HEAT_ZONE table checked just above.
          return new RoomOpenHelper.ValidationResult(false, "VELRENIX_HEAT_ZONE(com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix).\n"
                  + " Expected:\n" + _infoVelrenixTorlaTix + "\n"
                  + " Found:\n" + _existingVelrenixTorlaTix);
        }
        // CHAT_MESSAGE has 11 columns, and only id, date, text, incoming, read, type and driverId
        // are required. Its failure message, like the template table's, names a class from an
        // entity package rather than the data package the other tables use.
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(11);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("incoming", new TableInfo.Column("incoming", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("passengerName", new TableInfo.Column("passengerName", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("driverId", new TableInfo.Column("driverId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysChatMessage = new HashSet(0);
        final HashSet _indicesChatMessage = new HashSet(0);
        final TableInfo _infoChatMessage = new TableInfo("CHAT_MESSAGE", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(_db, "CHAT_MESSAGE");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "CHAT_MESSAGE(com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        // CHAT_MESSAGE_TEMPLATE has only three columns, all NOT NULL, and none of them holds a
        // driver id.
        final HashMap<String, TableInfo.Column> _columnsChatMessageTemplate = new HashMap<String, TableInfo.Column>(3);
        _columnsChatMessageTemplate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatMessageTemplate.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsChatMessageTemplate.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysChatMessageTemplate = new HashSet(0);
        final HashSet _indicesChatMessageTemplate = new HashSet(0);
        final TableInfo _infoChatMessageTemplate = new TableInfo("CHAT_MESSAGE_TEMPLATE", _columnsChatMessageTemplate, _foreignKeysChatMessageTemplate, _indicesChatMessageTemplate);
        final TableInfo _existingChatMessageTemplate = TableInfo.read(_db, "CHAT_MESSAGE_TEMPLATE");
        if (!_infoChatMessageTemplate.equals(_existingChatMessageTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "CHAT_MESSAGE_TEMPLATE(com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity).\n"
                  + " Expected:\n" + _infoChatMessageTemplate + "\n"
                  + " Found:\n" + _existingChatMessageTemplate);
        }
        // INSTRUCTION requires driverId and date, but data and type may be null. This matches the
        // five-column CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInstruction = new HashMap<String, TableInfo.Column>(5);
        _columnsInstruction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsInstruction.put("driverId", new TableInfo.Column("driverId", "TEXT", true, 0, null, 1));
        _columnsInstruction.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsInstruction.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsInstruction.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysInstruction = new HashSet(0);
        final HashSet _indicesInstruction = new HashSet(0);
        final TableInfo _infoInstruction = new TableInfo("INSTRUCTION", _columnsInstruction, _foreignKeysInstruction, _indicesInstruction);
        final TableInfo _existingInstruction = TableInfo.read(_db, "INSTRUCTION");
        if (!_infoInstruction.equals(_existingInstruction)) {
          return new RoomOpenHelper.ValidationResult(false, "INSTRUCTION(com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction).\n"
                  + " Expected:\n" + _infoInstruction + "\n"
                  + " Found:\n" + _existingInstruction);
        }
        // All four REASON columns are NOT NULL. A row written with any of them missing would be
        // rejected by SQLite before it reaches this check.
        final HashMap<String, TableInfo.Column> _columnsReason = new HashMap<String, TableInfo.Column>(4);
        _columnsReason.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReason.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsReason.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsReason.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysReason = new HashSet(0);
        final HashSet _indicesReason = new HashSet(0);
        final TableInfo _infoReason = new TableInfo("REASON", _columnsReason, _foreignKeysReason, _indicesReason);
        final TableInfo _existingReason = TableInfo.read(_db, "REASON");
        if (!_infoReason.equals(_existingReason)) {
          return new RoomOpenHelper.ValidationResult(false, "REASON(com.telsaria.taxi.mobile.driver.db.data.Reason).\n"
                  + " Expected:\n" + _infoReason + "\n"
                  + " Found:\n" + _existingReason);
        }
        // date is an INTEGER NOT NULL column here as in the other tables that have it, and details
        // is the only optional STABILITY_ISSUE column.
        final HashMap<String, TableInfo.Column> _columnsStabilityIssue = new HashMap<String, TableInfo.Column>(4);
        _columnsStabilityIssue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStabilityIssue.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsStabilityIssue.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsStabilityIssue.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStabilityIssue = new HashSet(0);
        final HashSet _indicesStabilityIssue = new HashSet(0);
        final TableInfo _infoStabilityIssue = new TableInfo("STABILITY_ISSUE", _columnsStabilityIssue, _foreignKeysStabilityIssue, _indicesStabilityIssue);
        final TableInfo _existingStabilityIssue = TableInfo.read(_db, "STABILITY_ISSUE");
        if (!_infoStabilityIssue.equals(_existingStabilityIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "STABILITY_ISSUE(com.telsaria.taxi.mobile.driver.db.data.StabilityIssue).\n"
                  + " Expected:\n" + _infoStabilityIssue + "\n"
                  + " Found:\n" + _existingStabilityIssue);
        }
        // maxPower is the one REAL column and connectorsCount the one INTEGER column in this
        // table. coordinates is stored as TEXT, not as two REAL columns as in DRIVER_LOCATION.
        final HashMap<String, TableInfo.Column> _columnsElectricVehicleCharger = new HashMap<String, TableInfo.Column>(6);
        _columnsElectricVehicleCharger.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsElectricVehicleCharger.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("coordinates", new TableInfo.Column("coordinates", "TEXT", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("maxPower", new TableInfo.Column("maxPower", "REAL", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("connectorsCount", new TableInfo.Column("connectorsCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysElectricVehicleCharger = new HashSet(0);
        final HashSet _indicesElectricVehicleCharger = new HashSet(0);
        final TableInfo _infoElectricVehicleCharger = new TableInfo("ELECTRIC_VEHICLE_CHARGER", _columnsElectricVehicleCharger, _foreignKeysElectricVehicleCharger, _indicesElectricVehicleCharger);
        final TableInfo _existingElectricVehicleCharger = TableInfo.read(_db, "ELECTRIC_VEHICLE_CHARGER");
        if (!_infoElectricVehicleCharger.equals(_existingElectricVehicleCharger)) {
          return new RoomOpenHelper.ValidationResult(false, "ELECTRIC_VEHICLE_CHARGER(com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger).\n"
                  + " Expected:\n" + _infoElectricVehicleCharger + "\n"
                  + " Found:\n" + _existingElectricVehicleCharger);
        }
        // DRIVER_NEWS is the last table checked, so it is compared only after all twelve tables
        // before it have matched.
        final HashMap<String, TableInfo.Column> _columnsDriverNews = new HashMap<String, TableInfo.Column>(6);
        _columnsDriverNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDriverNews.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDriverNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDriverNews.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsDriverNews.put("readRequired", new TableInfo.Column("readRequired", "INTEGER", true, 0, null, 1));
        _columnsDriverNews.put("wasRead", new TableInfo.Column("wasRead", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDriverNews = new HashSet(0);
        final HashSet _indicesDriverNews = new HashSet(0);
        final TableInfo _infoDriverNews = new TableInfo("DRIVER_NEWS", _columnsDriverNews, _foreignKeysDriverNews, _indicesDriverNews);
        final TableInfo _existingDriverNews = TableInfo.read(_db, "DRIVER_NEWS");
        if (!_infoDriverNews.equals(_existingDriverNews)) {
          return new RoomOpenHelper.ValidationResult(false, "DRIVER_NEWS(com.telsaria.taxi.mobile.driver.db.data.DriverNews).\n"
                  + " Expected:\n" + _infoDriverNews + "\n"
                  + " Found:\n" + _existingDriverNews);
        }
        // Reached only when all thirteen tables match. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8507b7cd417b07bd5cd71556428ff301", "8507b7cd417b07bd5cd71556428ff301");
    // The configuration's context decides which app's database directory holds the file.
    final Context _context = config.context;
    // Wraps the platform open helper around the file driver.db. _openCallback receives its create,
    // upgrade and open events, which is how the delegate methods above come to run.
    return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(_context, "driver.db", _openCallback, false, false);
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from the thirteen entity tables through the base class, but leaves the
    // tables and room_master_table in place. false tells performClear that no foreign keys are
    // declared, which matches the empty foreign-key sets in onValidateSchema.
    super.performClear(false, "DRIVER","BOOKING","BOOKING_PHOTO","DRIVER_LOCATION","JOB_HISTORY","VELRENIX_HEAT_ZONE","CHAT_MESSAGE","CHAT_MESSAGE_TEMPLATE","INSTRUCTION","REASON","STABILITY_ISSUE","ELECTRIC_VEHICLE_CHARGER","DRIVER_NEWS");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because none of the tables has shadow tables, such as full-text tables, and the schema
    // defines no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registers all thirteen tables with the tracker, so a write to any of them can notify
    // observers of queries on that table. A table left out of this list would not trigger such
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DRIVER","BOOKING","BOOKING_PHOTO","DRIVER_LOCATION","JOB_HISTORY","VELRENIX_HEAT_ZONE","CHAT_MESSAGE","CHAT_MESSAGE_TEMPLATE","INSTRUCTION","REASON","STABILITY_ISSUE","ELECTRIC_VEHICLE_CHARGER","DRIVER_NEWS");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the fourteen DAO and runner types to the converter classes it needs supplied at
    // runtime. Every list is empty, so no converter instances have to be registered on the builder
    // for them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionRunner.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DriverRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookingRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookingPhotoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DriverLocationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(JobHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMessageTemplateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InstructionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VelrenixTorlaTixRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReasonDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StabilityIssueDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ElectricVehicleChargerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DriverNewsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration in this schema needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<androidx.room.migration.Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so this class contributes no automatic steps for moving a file
    // between schema versions.
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  /**
   * Uses double-checked locking. The unlocked read returns the cached object once it is set, and
   * the synchronized block rechecks so two threads racing on the first call build only one
   * BookingDaoImpl. The same pattern repeats in every accessor below.
   */
  @Override
  public final BookingRepository bookingDao() {
    if (bookingDao != null) {
      return bookingDao;
    } else {
      // The lock is this database object, shared by every accessor. First calls to different DAOs
      // on different threads therefore wait on each other until the one being built is assigned.
      synchronized(this) {
        // Rechecked under the lock because another thread may have set the field between the
        // unlocked test and entering this block. Without the recheck, a second instance would
        // replace the first.
        if(bookingDao == null) {
          // Built with this database instance and stored before returning, so every later call,
          // locked or not, gets this same object.
          bookingDao = new BookingDaoImpl(this);
        }
        return bookingDao;
      }
    }
  }

  /**
   * Declared to return BookingPhotoDao, but the cached object is a BookingPhotoDao2 held in the
   * bookingPhotoDao field.
   */
  @Override
  public final BookingPhotoDao bookingPhotoDao() {
    if (bookingPhotoDao != null) {
      return bookingPhotoDao;
    } else {
      synchronized(this) {
        if(bookingPhotoDao == null) {
          bookingPhotoDao = new BookingPhotoDao2(this);
        }
        return bookingPhotoDao;
      }
    }
  }

  /**
   * Returns the VelrenixTorlaTixRepository interface, backed by a VelrenixTorlaTixDaoImpl that is
   * cached in velrenixTorlaTixDao after the first call.
   */
  @Override
  public final VelrenixTorlaTixRepository velrenixTorlaTixDao() {
    if (velrenixTorlaTixDao != null) {
      return velrenixTorlaTixDao;
    } else {
      synchronized(this) {
        if(velrenixTorlaTixDao == null) {
          velrenixTorlaTixDao = new VelrenixTorlaTixDaoImpl(this);
        }
        return velrenixTorlaTixDao;
      }
    }
  }

  /**
   * Same locking pattern as bookingDao(). A ReasonDaoImpl is built at most once per database
   * object.
   */
  @Override
  public final ReasonDao reasonDao() {
    if (reasonDao != null) {
      return reasonDao;
    } else {
      synchronized(this) {
        if(reasonDao == null) {
          reasonDao = new ReasonDaoImpl(this);
        }
        return reasonDao;
      }
    }
  }

  /**
   * Despite its name, returns the DriverRepository interface, backed by a DriverDaoImpl cached in
   * driverDao.
   */
  @Override
  public final DriverRepository driverDao() {
    if (driverDao != null) {
      return driverDao;
    } else {
      synchronized(this) {
        if(driverDao == null) {
          driverDao = new DriverDaoImpl(this);
        }
        return driverDao;
      }
    }
  }

  /**
   * Returns the DriverLocationDao interface, backed by a DriverLocationDaoImpl that is created on
   * first use under this object's lock.
   */
  @Override
  public final DriverLocationDao driverLocationDao() {
    if (driverLocationDao != null) {
      return driverLocationDao;
    } else {
      synchronized(this) {
        if(driverLocationDao == null) {
          driverLocationDao = new DriverLocationDaoImpl(this);
        }
        return driverLocationDao;
      }
    }
  }

  /**
   * JobHistoryDaoImpl is built lazily the same way. Once the field is set, calls skip the lock
   * entirely.
   */
  @Override
  public final JobHistoryDao jobHistoryDao() {
    if (jobHistoryDao != null) {
      return jobHistoryDao;
    } else {
      synchronized(this) {
        if(jobHistoryDao == null) {
          jobHistoryDao = new JobHistoryDaoImpl(this);
        }
        return jobHistoryDao;
      }
    }
  }

  /**
   * The StabilityIssueDaoImpl instance is shared by all callers for the life of this database
   * object.
   */
  @Override
  public final StabilityIssueDao stabilityIssueDao() {
    if (stabilityIssueDao != null) {
      return stabilityIssueDao;
    } else {
      synchronized(this) {
        if(stabilityIssueDao == null) {
          stabilityIssueDao = new StabilityIssueDaoImpl(this);
        }
        return stabilityIssueDao;
      }
    }
  }

  /**
   * The field is declared as DriverNewsDaoImpl, while the method returns the DriverNewsDao
   * interface, so callers see only the interface.
   */
  @Override
  public final DriverNewsDao driverNewsDao() {
    if (driverNewsDao != null) {
      return driverNewsDao;
    } else {
      synchronized(this) {
        if(driverNewsDao == null) {
          driverNewsDao = new DriverNewsDaoImpl(this);
        }
        return driverNewsDao;
      }
    }
  }

  /**
   * ElectricVehicleChargerDaoImpl follows the same create-once rule, with its null check repeated
   * inside the lock.
   */
  @Override
  public final ElectricVehicleChargerDao electricVehicleChargerDao() {
    if (electricVehicleChargerDao != null) {
      return electricVehicleChargerDao;
    } else {
      synchronized(this) {
        if(electricVehicleChargerDao == null) {
          electricVehicleChargerDao = new ElectricVehicleChargerDaoImpl(this);
        }
        return electricVehicleChargerDao;
      }
    }
  }

  /**
   * ChatMessageDaoImpl is created on first request. Concurrent first requests return the one
   * instance assigned inside the synchronized block.
   */
  @Override
  public final ChatMessageDao chatMessageDao() {
    if (chatMessageDao != null) {
      return chatMessageDao;
    } else {
      synchronized(this) {
        if(chatMessageDao == null) {
          chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return chatMessageDao;
      }
    }
  }

  /**
   * ChatMessageTemplateDaoImpl is cached in chatMessageTemplateDao and reused on every later call.
   */
  @Override
  public final ChatMessageTemplateDao chatMessageTemplateDao() {
    if (chatMessageTemplateDao != null) {
      return chatMessageTemplateDao;
    } else {
      synchronized(this) {
        if(chatMessageTemplateDao == null) {
          chatMessageTemplateDao = new ChatMessageTemplateDaoImpl(this);
        }
        return chatMessageTemplateDao;
      }
    }
  }

  /**
   * The runner is built with this database and cached exactly like the DAOs. It is also listed in
   * getRequiredTypeConverters with no converters.
   */
  @Override
  public final TransactionRunner transactionRunner() {
    if (transactionRunner != null) {
      return transactionRunner;
    } else {
      synchronized(this) {
        if(transactionRunner == null) {
          transactionRunner = new TransactionRunnerImpl(this);
        }
        return transactionRunner;
      }
    }
  }

  /**
   * InstructionDaoImpl is created lazily under the shared lock, like every other accessor in this
   * class.
   */
  @Override
  public final InstructionDao instructionDao() {
    if (instructionDao != null) {
      return instructionDao;
    } else {
      synchronized(this) {
        if(instructionDao == null) {
          instructionDao = new InstructionDaoImpl(this);
        }
        return instructionDao;
      }
    }
  }
}
