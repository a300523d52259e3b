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
import dao.ChatMessageDaoImpl;
import dao.ChatMessageTemplateDao;
import app.db.dao.ChatMessageTemplateDaoImpl;
import app.db.dao.DriverDaoImpl;
import dao.DriverLocationDao;
import app.db.dao.DriverLocationDaoImpl;
import app.db.dao.DriverNewsDao;
import app.db.dao.DriverNewsDaoImpl;
import app.db.dao.DriverRepository;
import app.db.dao.ElectricVehicleChargerDao;
import app.db.dao.ElectricVehicleChargerDaoImpl;
import dao.InstructionDao;
import app.db.dao.InstructionDaoImpl;
import dao.JobHistoryDao;
import app.db.dao.JobHistoryDaoImpl;
import dao.PrebooksHeatZoneDaoImpl;
import app.db.dao.VelrenixTorlaTixRepository;
import app.db.dao.ReasonDao;
import app.db.dao.ReasonDaoImpl;
import dao.StabilityIssueDao;
import app.db.dao.StabilityIssueDaoImpl;
import app.db.dao.TransactionRunner;
import dao.TransactionRunnerImpl;

import k5.f_2;
import k5.l_2;
import k5.q_2;

import o5.d_2;

/**
 * Room database implementation for the driver app. It does three jobs: it creates the thirteen
 * tables on a fresh database, it checks an existing database against the same definitions, and it
 * hands out one lazily built DAO per interface.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile because the getters below read it outside any lock. Without
   * volatile, a second thread could see a reference whose object is not yet fully constructed.
   */
  public volatile DriverNewsDaoImpl driverNewsDao;

  public volatile TransactionRunnerImpl transactionRunner;

  public volatile DriverDaoImpl driverDao;

  public volatile BookingDaoImpl bookingDao;

  public volatile BookingPhotoDao2 bookingPhotoDao;

  public volatile DriverLocationDaoImpl driverLocationDao;

  public volatile JobHistoryDaoImpl jobHistoryDao;

  public volatile ChatMessageDaoImpl chatMessageDao;

  public volatile ChatMessageTemplateDaoImpl chatMessageTemplateDao;

  public volatile InstructionDaoImpl instructionDao;

  public volatile PrebooksHeatZoneDaoImpl velrenixTorlaTixDao;

  public volatile ReasonDaoImpl reasonDao;

  public volatile StabilityIssueDaoImpl stabilityIssueDao;

  public volatile ElectricVehicleChargerDaoImpl electricVehicleChargerDao;

  @Override
  public final r5.c_2 f(f_2 config) {
    final q_2 _openCallback = new q_2(config, new q_2.a_2() {
      @Override
      public void a(final s5.b_2 _db) {
        // Column nullability here must match the flags in the validation below. For example,
        // `vehicle` has no NOT NULL here, so its descriptor passes false.
        _db.i("CREATE TABLE IF NOT EXISTS `DRIVER` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `executionHistory` TEXT NOT NULL, `callsign` TEXT NOT NULL, `vehicle` TEXT, `settings` TEXT, `profile` TEXT NOT NULL, `rank` TEXT, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `BOOKING` (`id` TEXT NOT NULL, `driverId` TEXT NOT NULL, `current` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `executionHistory` TEXT NOT NULL, `type` TEXT NOT NULL, `number` TEXT NOT NULL, `asap` INTEGER NOT NULL, `date` INTEGER NOT NULL, `price` TEXT, `notes` TEXT, `account` TEXT, `service` TEXT, `vehicle` TEXT, `passengers` TEXT NOT NULL, `stops` TEXT NOT NULL, `numberOfPassengers` INTEGER, `numberOfRegularBags` INTEGER, `numberOfLargeBags` INTEGER, `specialInstructions` TEXT NOT NULL, `journey` TEXT NOT NULL, `quanetro` TEXT, `settings` TEXT NOT NULL, `allocationInfo` TEXT, `lastCallPassengerVoiceRequestTime` INTEGER, `voucherUploaded` INTEGER NOT NULL, `atDropOffLocation` TEXT, `quanetroDataHistory` TEXT NOT NULL, `dropIn5EventResult` TEXT, `paymentLink` TEXT, `chargeableWaitingTime` TEXT, `extBooking` TEXT, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `BOOKING_PHOTO` (`id` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `localPath` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // `driverId` is nullable in this table only. In BOOKING, JOB_HISTORY, CHAT_MESSAGE and
        // INSTRUCTION it is NOT NULL, and the validation flags follow the same split.
        _db.i("CREATE TABLE IF NOT EXISTS `DRIVER_LOCATION` (`id` TEXT NOT NULL, `driverId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `date` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `bearing` REAL NOT NULL, `speed` REAL NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `JOB_HISTORY` (`id` TEXT NOT NULL, `driverId` TEXT NOT NULL, `number` TEXT NOT NULL, `date` INTEGER NOT NULL, `pickupAddress` TEXT NOT NULL, `service` TEXT, `status` TEXT NOT NULL, `formattedPrice` TEXT, `accountName` TEXT, `paymentTypes` TEXT NOT NULL, `extHistoryListItem` TEXT, `waitAndReturn` INTEGER NOT NULL, `asDirected` INTEGER NOT NULL, `destinationUnknown` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `VELRENIX_HEAT_ZONE` (`id` TEXT NOT NULL, `favourite` INTEGER NOT NULL, `name` TEXT NOT NULL, `driversCount` INTEGER NOT NULL, `velrenixCount` INTEGER NOT NULL, `bidsCount` INTEGER NOT NULL, `distance` REAL NOT NULL, `center` TEXT, `lastUpdateTime` INTEGER, `points` TEXT, `vertices` TEXT, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `CHAT_MESSAGE` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `sender` TEXT, `text` TEXT NOT NULL, `incoming` INTEGER NOT NULL, `read` INTEGER NOT NULL, `type` TEXT NOT NULL, `chatId` TEXT, `ownerId` TEXT, `passengerName` TEXT, `driverId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `CHAT_MESSAGE_TEMPLATE` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `INSTRUCTION` (`id` TEXT NOT NULL, `driverId` TEXT NOT NULL, `data` TEXT, `date` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `REASON` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `STABILITY_ISSUE` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `ELECTRIC_VEHICLE_CHARGER` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `coordinates` TEXT NOT NULL, `maxPower` REAL NOT NULL, `connectorsCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS `DRIVER_NEWS` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `readRequired` INTEGER NOT NULL, `wasRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is Room's bookkeeping table and is not listed among the tracked tables in e(). Room
        // reads its single row on open to compare the stored identity hash with the expected one.
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // `id` is the INTEGER PRIMARY KEY, so INSERT OR REPLACE with the fixed id always
        // overwrites the one row instead of adding another. The hash literal travels with the
        // table definitions above. Editing a CREATE statement without changing it breaks the
        // pairing.
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8507b7cd417b07bd5cd71556428ff301')");
      }

      @Override
      public q_2.b_2 b(final s5.b_2 _db) throws IOException {
        // Each descriptor is built from name, SQL type, not-null flag, primary-key position,
        // default, and a final 1 used on every column. The flag is true exactly where the DDL says
        // NOT NULL. The position is 1 only for `id`, the primary key, and 0 elsewhere. The map's
        // initial size equals the column count: 8 here, matching the eight DRIVER columns.
        final HashMap<String, d_2.a_2> _columnsDriver = new HashMap<String, d_2.a_2>(8);
        _columnsDriver.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsDriver.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDriver.put("executionHistory", new d_2.a_2("executionHistory", "TEXT", true, 0, null, 1));
        _columnsDriver.put("callsign", new d_2.a_2("callsign", "TEXT", true, 0, null, 1));
        _columnsDriver.put("vehicle", new d_2.a_2("vehicle", "TEXT", false, 0, null, 1));
        _columnsDriver.put("settings", new d_2.a_2("settings", "TEXT", false, 0, null, 1));
        _columnsDriver.put("profile", new d_2.a_2("profile", "TEXT", true, 0, null, 1));
        _columnsDriver.put("rank", new d_2.a_2("rank", "TEXT", false, 0, null, 1));
        // Both sets stay empty because the DDL declares no foreign keys and no indices. Adding
        // either to a CREATE statement without adding it here makes the comparison fail.
        final HashSet _foreignKeysDriver = new HashSet(0);
        final HashSet _indicesDriver = new HashSet(0);
        final d_2 _infoDriver = new d_2("DRIVER", _columnsDriver, _foreignKeysDriver, _indicesDriver);
        // Reads the actual shape of the table from the open database. The expected shape is
        // compared against this value, not the other way round.
        final d_2 _existingDriver = d_2.a(_db, "DRIVER");
        // A mismatch in any column name, type, nullability or key position counts as a failure. So
        // a one-word change to the DDL above must be mirrored in the descriptors.
        if (!_infoDriver.equals(_existingDriver)) {
          // The message carries the table name, the Java class it maps to, and both the expected
          // and found shapes, so the mismatch can be read straight from it.
          return new q_2.b_2(false, "DRIVER(com.telsaria.taxi.mobile.driver.db.data.Driver).\n"
                  + " Expected:\n" + _infoDriver + "\n"
                  + " Found:\n" + _existingDriver);
        }
        // Initial size 32 equals the BOOKING column count. A wrong number only changes hash map
        // resizing, not the check itself.
        final HashMap<String, d_2.a_2> _columnsBooking = new HashMap<String, d_2.a_2>(32);
        // Only `id` has primary-key position 1. A composite key would need positions 1, 2, … on
        // each key column, matched in the PRIMARY KEY clause.
        _columnsBooking.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsBooking.put("driverId", new d_2.a_2("driverId", "TEXT", true, 0, null, 1));
        _columnsBooking.put("current", new d_2.a_2("current", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("lastUpdateTime", new d_2.a_2("lastUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("executionHistory", new d_2.a_2("executionHistory", "TEXT", true, 0, null, 1));
        _columnsBooking.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsBooking.put("number", new d_2.a_2("number", "TEXT", true, 0, null, 1));
        _columnsBooking.put("asap", new d_2.a_2("asap", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("date", new d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("price", new d_2.a_2("price", "TEXT", false, 0, null, 1));
        _columnsBooking.put("notes", new d_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsBooking.put("account", new d_2.a_2("account", "TEXT", false, 0, null, 1));
        _columnsBooking.put("service", new d_2.a_2("service", "TEXT", false, 0, null, 1));
        _columnsBooking.put("vehicle", new d_2.a_2("vehicle", "TEXT", false, 0, null, 1));
        _columnsBooking.put("passengers", new d_2.a_2("passengers", "TEXT", true, 0, null, 1));
        _columnsBooking.put("stops", new d_2.a_2("stops", "TEXT", true, 0, null, 1));
        _columnsBooking.put("numberOfPassengers", new d_2.a_2("numberOfPassengers", "INTEGER", false, 0, null, 1));
        _columnsBooking.put("numberOfRegularBags", new d_2.a_2("numberOfRegularBags", "INTEGER", false, 0, null, 1));
        _columnsBooking.put("numberOfLargeBags", new d_2.a_2("numberOfLargeBags", "INTEGER", false, 0, null, 1));
        _columnsBooking.put("specialInstructions", new d_2.a_2("specialInstructions", "TEXT", true, 0, null, 1));
        _columnsBooking.put("journey", new d_2.a_2("journey", "TEXT", true, 0, null, 1));
        _columnsBooking.put("quanetro", new d_2.a_2("quanetro", "TEXT", false, 0, null, 1));
        _columnsBooking.put("settings", new d_2.a_2("settings", "TEXT", true, 0, null, 1));
        _columnsBooking.put("allocationInfo", new d_2.a_2("allocationInfo", "TEXT", false, 0, null, 1));
        _columnsBooking.put("lastCallPassengerVoiceRequestTime", new d_2.a_2("lastCallPassengerVoiceRequestTime", "INTEGER", false, 0, null, 1));
        // `voucherUploaded` is INTEGER NOT NULL. Like `current` and `asap`, it is stored as a
        // number and so cannot be null.
        _columnsBooking.put("voucherUploaded", new d_2.a_2("voucherUploaded", "INTEGER", true, 0, null, 1));
        _columnsBooking.put("atDropOffLocation", new d_2.a_2("atDropOffLocation", "TEXT", false, 0, null, 1));
        _columnsBooking.put("quanetroDataHistory", new d_2.a_2("quanetroDataHistory", "TEXT", true, 0, null, 1));
        _columnsBooking.put("dropIn5EventResult", new d_2.a_2("dropIn5EventResult", "TEXT", false, 0, null, 1));
        _columnsBooking.put("paymentLink", new d_2.a_2("paymentLink", "TEXT", false, 0, null, 1));
        _columnsBooking.put("chargeableWaitingTime", new d_2.a_2("chargeableWaitingTime", "TEXT", false, 0, null, 1));
        _columnsBooking.put("extBooking", new d_2.a_2("extBooking", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBooking = new HashSet(0);
        final HashSet _indicesBooking = new HashSet(0);
        final d_2 _infoBooking = new d_2("BOOKING", _columnsBooking, _foreignKeysBooking, _indicesBooking);
        final d_2 _existingBooking = d_2.a(_db, "BOOKING");
        if (!_infoBooking.equals(_existingBooking)) {
          return new q_2.b_2(false, "BOOKING(com.telsaria.taxi.mobile.driver.db.data.Booking).\n"
                  + " Expected:\n" + _infoBooking + "\n"
                  + " Found:\n" + _existingBooking);
        }
        final HashMap<String, d_2.a_2> _columnsBookingPhoto = new HashMap<String, d_2.a_2>(3);
        _columnsBookingPhoto.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsBookingPhoto.put("bookingId", new d_2.a_2("bookingId", "TEXT", true, 0, null, 1));
        _columnsBookingPhoto.put("localPath", new d_2.a_2("localPath", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysBookingPhoto = new HashSet(0);
        final HashSet _indicesBookingPhoto = new HashSet(0);
        final d_2 _infoBookingPhoto = new d_2("BOOKING_PHOTO", _columnsBookingPhoto, _foreignKeysBookingPhoto, _indicesBookingPhoto);
        final d_2 _existingBookingPhoto = d_2.a(_db, "BOOKING_PHOTO");
        if (!_infoBookingPhoto.equals(_existingBookingPhoto)) {
          return new q_2.b_2(false, "BOOKING_PHOTO(com.telsaria.taxi.mobile.driver.db.data.BookingPhoto).\n"
                  + " Expected:\n" + _infoBookingPhoto + "\n"
                  + " Found:\n" + _existingBookingPhoto);
        }
        // Expected DRIVER_LOCATION shape. `driverId` is the only nullable column, and the four
        // location measures are REAL.
        final HashMap<String, d_2.a_2> _columnsDriverLocation = new HashMap<String, d_2.a_2>(9);
        _columnsDriverLocation.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        // The false flag here matches the missing NOT NULL on `driverId` in DRIVER_LOCATION.
        // Changing one without the other fails validation.
        _columnsDriverLocation.put("driverId", new d_2.a_2("driverId", "TEXT", false, 0, null, 1));
        _columnsDriverLocation.put("latitude", new d_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("longitude", new d_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("date", new d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsDriverLocation.put("accuracy", new d_2.a_2("accuracy", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("bearing", new d_2.a_2("bearing", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("speed", new d_2.a_2("speed", "REAL", true, 0, null, 1));
        _columnsDriverLocation.put("source", new d_2.a_2("source", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDriverLocation = new HashSet(0);
        final HashSet _indicesDriverLocation = new HashSet(0);
        final d_2 _infoDriverLocation = new d_2("DRIVER_LOCATION", _columnsDriverLocation, _foreignKeysDriverLocation, _indicesDriverLocation);
        final d_2 _existingDriverLocation = d_2.a(_db, "DRIVER_LOCATION");
        if (!_infoDriverLocation.equals(_existingDriverLocation)) {
          return new q_2.b_2(false, "DRIVER_LOCATION(com.telsaria.taxi.mobile.driver.db.data.DriverLocation).\n"
                  + " Expected:\n" + _infoDriverLocation + "\n"
                  + " Found:\n" + _existingDriverLocation);
        }
        // Expected JOB_HISTORY shape with 14 columns. The three boolean-like columns at the end
        // are INTEGER NOT NULL.
        final HashMap<String, d_2.a_2> _columnsJobHistory = new HashMap<String, d_2.a_2>(14);
        _columnsJobHistory.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsJobHistory.put("driverId", new d_2.a_2("driverId", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("number", new d_2.a_2("number", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("date", new d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsJobHistory.put("pickupAddress", new d_2.a_2("pickupAddress", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("service", new d_2.a_2("service", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("status", new d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("formattedPrice", new d_2.a_2("formattedPrice", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("accountName", new d_2.a_2("accountName", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("paymentTypes", new d_2.a_2("paymentTypes", "TEXT", true, 0, null, 1));
        _columnsJobHistory.put("extHistoryListItem", new d_2.a_2("extHistoryListItem", "TEXT", false, 0, null, 1));
        _columnsJobHistory.put("waitAndReturn", new d_2.a_2("waitAndReturn", "INTEGER", true, 0, null, 1));
        _columnsJobHistory.put("asDirected", new d_2.a_2("asDirected", "INTEGER", true, 0, null, 1));
        _columnsJobHistory.put("destinationUnknown", new d_2.a_2("destinationUnknown", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJobHistory = new HashSet(0);
        final HashSet _indicesJobHistory = new HashSet(0);
        final d_2 _infoJobHistory = new d_2("JOB_HISTORY", _columnsJobHistory, _foreignKeysJobHistory, _indicesJobHistory);
        final d_2 _existingJobHistory = d_2.a(_db, "JOB_HISTORY");
        if (!_infoJobHistory.equals(_existingJobHistory)) {
          return new q_2.b_2(false, "JOB_HISTORY(com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem).\n"
                  + " Expected:\n" + _infoJobHistory + "\n"
                  + " Found:\n" + _existingJobHistory);
        }
        // Expected VELRENIX_HEAT_ZONE shape with 11 columns. `lastUpdateTime` is nullable here,
        // unlike the NOT NULL `lastUpdateTime` in BOOKING.
        final HashMap<String, d_2.a_2> _columnsVelrenixTorlaTix = new HashMap<String, d_2.a_2>(11);
        _columnsVelrenixTorlaTix.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsVelrenixTorlaTix.put("favourite", new d_2.a_2("favourite", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("driversCount", new d_2.a_2("driversCount", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("velrenixCount", new d_2.a_2("velrenixCount", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("bidsCount", new d_2.a_2("bidsCount", "INTEGER", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("distance", new d_2.a_2("distance", "REAL", true, 0, null, 1));
        _columnsVelrenixTorlaTix.put("center", new d_2.a_2("center", "TEXT", false, 0, null, 1));
        _columnsVelrenixTorlaTix.put("lastUpdateTime", new d_2.a_2("lastUpdateTime", "INTEGER", false, 0, null, 1));
        _columnsVelrenixTorlaTix.put("points", new d_2.a_2("points", "TEXT", false, 0, null, 1));
        _columnsVelrenixTorlaTix.put("vertices", new d_2.a_2("vertices", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysVelrenixTorlaTix = new HashSet(0);
        final HashSet _indicesVelrenixTorlaTix = new HashSet(0);
        final d_2 _infoVelrenixTorlaTix = new d_2("VELRENIX_HEAT_ZONE", _columnsVelrenixTorlaTix, _foreignKeysVelrenixTorlaTix, _indicesVelrenixTorlaTix);
        final d_2 _existingVelrenixTorlaTix = d_2.a(_db, "VELRENIX_HEAT_ZONE");
        if (!_infoVelrenixTorlaTix.equals(_existingVelrenixTorlaTix)) {
          return new q_2.b_2(false, "VELRENIX_HEAT_ZONE(com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix).\n"
                  + " Expected:\n" + _infoVelrenixTorlaTix + "\n"
                  + " Found:\n" + _existingVelrenixTorlaTix);
        }
        // Expected CHAT_MESSAGE shape. Its error message names a class from the `entity` package
        // rather than `data`, and that name is part of the string only.
        final HashMap<String, d_2.a_2> _columnsChatMessage = new HashMap<String, d_2.a_2>(11);
        _columnsChatMessage.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChatMessage.put("date", new d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("sender", new d_2.a_2("sender", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("text", new d_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("incoming", new d_2.a_2("incoming", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("read", new d_2.a_2("read", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("chatId", new d_2.a_2("chatId", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("ownerId", new d_2.a_2("ownerId", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("passengerName", new d_2.a_2("passengerName", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("driverId", new d_2.a_2("driverId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysChatMessage = new HashSet(0);
        final HashSet _indicesChatMessage = new HashSet(0);
        final d_2 _infoChatMessage = new d_2("CHAT_MESSAGE", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final d_2 _existingChatMessage = d_2.a(_db, "CHAT_MESSAGE");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new q_2.b_2(false, "CHAT_MESSAGE(com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        final HashMap<String, d_2.a_2> _columnsChatMessageTemplate = new HashMap<String, d_2.a_2>(3);
        _columnsChatMessageTemplate.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChatMessageTemplate.put("text", new d_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsChatMessageTemplate.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysChatMessageTemplate = new HashSet(0);
        final HashSet _indicesChatMessageTemplate = new HashSet(0);
        final d_2 _infoChatMessageTemplate = new d_2("CHAT_MESSAGE_TEMPLATE", _columnsChatMessageTemplate, _foreignKeysChatMessageTemplate, _indicesChatMessageTemplate);
        final d_2 _existingChatMessageTemplate = d_2.a(_db, "CHAT_MESSAGE_TEMPLATE");
        if (!_infoChatMessageTemplate.equals(_existingChatMessageTemplate)) {
          return new q_2.b_2(false, "CHAT_MESSAGE_TEMPLATE(com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity).\n"
                  + " Expected:\n" + _infoChatMessageTemplate + "\n"
                  + " Found:\n" + _existingChatMessageTemplate);
        }
        // Expected INSTRUCTION shape. Both `data` and `type` are nullable and so carry false.
        final HashMap<String, d_2.a_2> _columnsInstruction = new HashMap<String, d_2.a_2>(5);
        _columnsInstruction.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsInstruction.put("driverId", new d_2.a_2("driverId", "TEXT", true, 0, null, 1));
        _columnsInstruction.put("data", new d_2.a_2("data", "TEXT", false, 0, null, 1));
        _columnsInstruction.put("date", new d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsInstruction.put("type", new d_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysInstruction = new HashSet(0);
        final HashSet _indicesInstruction = new HashSet(0);
        final d_2 _infoInstruction = new d_2("INSTRUCTION", _columnsInstruction, _foreignKeysInstruction, _indicesInstruction);
        final d_2 _existingInstruction = d_2.a(_db, "INSTRUCTION");
        if (!_infoInstruction.equals(_existingInstruction)) {
          return new q_2.b_2(false, "INSTRUCTION(com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction).\n"
                  + " Expected:\n" + _infoInstruction + "\n"
                  + " Found:\n" + _existingInstruction);
        }
        final HashMap<String, d_2.a_2> _columnsReason = new HashMap<String, d_2.a_2>(4);
        _columnsReason.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsReason.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsReason.put("text", new d_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsReason.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysReason = new HashSet(0);
        final HashSet _indicesReason = new HashSet(0);
        final d_2 _infoReason = new d_2("REASON", _columnsReason, _foreignKeysReason, _indicesReason);
        final d_2 _existingReason = d_2.a(_db, "REASON");
        if (!_infoReason.equals(_existingReason)) {
          return new q_2.b_2(false, "REASON(com.telsaria.taxi.mobile.driver.db.data.Reason).\n"
                  + " Expected:\n" + _infoReason + "\n"
                  + " Found:\n" + _existingReason);
        }
        final HashMap<String, d_2.a_2> _columnsStabilityIssue = new HashMap<String, d_2.a_2>(4);
        _columnsStabilityIssue.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsStabilityIssue.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsStabilityIssue.put("date", new d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsStabilityIssue.put("details", new d_2.a_2("details", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStabilityIssue = new HashSet(0);
        final HashSet _indicesStabilityIssue = new HashSet(0);
        final d_2 _infoStabilityIssue = new d_2("STABILITY_ISSUE", _columnsStabilityIssue, _foreignKeysStabilityIssue, _indicesStabilityIssue);
        final d_2 _existingStabilityIssue = d_2.a(_db, "STABILITY_ISSUE");
        if (!_infoStabilityIssue.equals(_existingStabilityIssue)) {
          return new q_2.b_2(false, "STABILITY_ISSUE(com.telsaria.taxi.mobile.driver.db.data.StabilityIssue).\n"
                  + " Expected:\n" + _infoStabilityIssue + "\n"
                  + " Found:\n" + _existingStabilityIssue);
        }
        final HashMap<String, d_2.a_2> _columnsElectricVehicleCharger = new HashMap<String, d_2.a_2>(6);
        _columnsElectricVehicleCharger.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsElectricVehicleCharger.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("address", new d_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("coordinates", new d_2.a_2("coordinates", "TEXT", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("maxPower", new d_2.a_2("maxPower", "REAL", true, 0, null, 1));
        _columnsElectricVehicleCharger.put("connectorsCount", new d_2.a_2("connectorsCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysElectricVehicleCharger = new HashSet(0);
        final HashSet _indicesElectricVehicleCharger = new HashSet(0);
        final d_2 _infoElectricVehicleCharger = new d_2("ELECTRIC_VEHICLE_CHARGER", _columnsElectricVehicleCharger, _foreignKeysElectricVehicleCharger, _indicesElectricVehicleCharger);
        final d_2 _existingElectricVehicleCharger = d_2.a(_db, "ELECTRIC_VEHICLE_CHARGER");
        if (!_infoElectricVehicleCharger.equals(_existingElectricVehicleCharger)) {
          return new q_2.b_2(false, "ELECTRIC_VEHICLE_CHARGER(com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger).\n"
                  + " Expected:\n" + _infoElectricVehicleCharger + "\n"
                  + " Found:\n" + _existingElectricVehicleCharger);
        }
        final HashMap<String, d_2.a_2> _columnsDriverNews = new HashMap<String, d_2.a_2>(6);
        _columnsDriverNews.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsDriverNews.put("date", new d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsDriverNews.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsDriverNews.put("body", new d_2.a_2("body", "TEXT", true, 0, null, 1));
        _columnsDriverNews.put("readRequired", new d_2.a_2("readRequired", "INTEGER", true, 0, null, 1));
        _columnsDriverNews.put("wasRead", new d_2.a_2("wasRead", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDriverNews = new HashSet(0);
        final HashSet _indicesDriverNews = new HashSet(0);
        final d_2 _infoDriverNews = new d_2("DRIVER_NEWS", _columnsDriverNews, _foreignKeysDriverNews, _indicesDriverNews);
        final d_2 _existingDriverNews = d_2.a(_db, "DRIVER_NEWS");
        if (!_infoDriverNews.equals(_existingDriverNews)) {
          return new q_2.b_2(false, "DRIVER_NEWS(com.telsaria.taxi.mobile.driver.db.data.DriverNews).\n"
                  + " Expected:\n" + _infoDriverNews + "\n"
                  + " Found:\n" + _existingDriverNews);
        }
        // Reached only when all thirteen tables matched. The null message goes with the successful
        // result.
        return new q_2.b_2(true, null);
      }
    });
    // The context comes from the configuration passed in. The file name "driver.db" decides which
    // database file is opened.
    final Context _context = config.a;
    return new s5.c_2(_context, "driver.db", _openCallback);
  }

  @Override
  public final l_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l_2(this, _shadowTablesMap, _viewTables, "DRIVER","BOOKING","BOOKING_PHOTO","DRIVER_LOCATION","JOB_HISTORY","VELRENIX_HEAT_ZONE","CHAT_MESSAGE","CHAT_MESSAGE_TEMPLATE","INSTRUCTION","REASON","STABILITY_ISSUE","ELECTRIC_VEHICLE_CHARGER","DRIVER_NEWS");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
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
  public final Set<Class<Object>> j() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<l5.a_2> g(final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    final List<l5.a_2> _autoMigrations = new ArrayList<l5.a_2>();
    return _autoMigrations;
  }

  @Override
  public final BookingRepository bookingDao() {
    if (bookingDao != null) {
      return bookingDao;
    } else {
      synchronized(this) {
        if(bookingDao == null) {
          // The field holds BookingDaoImpl, but callers only ever see it as BookingRepository.
          bookingDao = new BookingDaoImpl(this);
        }
        return bookingDao;
      }
    }
  }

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

  @Override
  public final VelrenixTorlaTixRepository velrenixTorlaTixDao() {
    if (velrenixTorlaTixDao != null) {
      return velrenixTorlaTixDao;
    } else {
      synchronized(this) {
        if(velrenixTorlaTixDao == null) {
          velrenixTorlaTixDao = new PrebooksHeatZoneDaoImpl(this);
        }
        return velrenixTorlaTixDao;
      }
    }
  }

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
