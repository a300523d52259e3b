package com.telsaria.taxi.mobile.driver.db

import androidx.room.RoomDatabase
import androidx.room.withTransaction as roomTransaction
import app.db.dao.BookingPhotoDao
import app.db.dao.BookingRepository
import app.db.dao.ChatMessageDao
import app.db.dao.ChatMessageTemplateDao
import app.db.dao.DriverLocationDao
import app.db.dao.DriverNewsDao
import app.db.dao.DriverRepository
import app.db.dao.ElectricVehicleChargerDao
import app.db.dao.InstructionDao
import app.db.dao.JobHistoryDao
import app.db.dao.ReasonDao
import app.db.dao.StabilityIssueDao
import app.db.dao.TransactionRunner
import app.db.dao.VelrenixTorlaTixRepository
import java.util.concurrent.Executor

/**
 * The app's Room database (file "driver.db"). Its schema, open helper and DAO instances live in
 * [AppDatabase_Impl]; Room finds that class by name, so it is created with
 * `Room.databaseBuilder(context, AppDatabase::class.java, "driver.db").build()`.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun bookingDao(): BookingRepository

    abstract fun bookingPhotoDao(): BookingPhotoDao

    abstract fun velrenixTorlaTixDao(): VelrenixTorlaTixRepository

    abstract fun reasonDao(): ReasonDao

    abstract fun driverDao(): DriverRepository

    abstract fun driverLocationDao(): DriverLocationDao

    abstract fun jobHistoryDao(): JobHistoryDao

    abstract fun stabilityIssueDao(): StabilityIssueDao

    abstract fun driverNewsDao(): DriverNewsDao

    abstract fun electricVehicleChargerDao(): ElectricVehicleChargerDao

    abstract fun chatMessageDao(): ChatMessageDao

    abstract fun chatMessageTemplateDao(): ChatMessageTemplateDao

    abstract fun transactionRunner(): TransactionRunner

    abstract fun instructionDao(): InstructionDao

    fun bookingRepository(): BookingRepository = bookingDao()

    fun getBookingRepository(): BookingRepository = bookingDao()

    fun driverRepository(): DriverRepository = driverDao()

    fun getDriverRepository(): DriverRepository = driverDao()

    fun velrenixTorlaTixRepository(): VelrenixTorlaTixRepository = velrenixTorlaTixDao()

    fun getExecutor(): Executor = queryExecutor

    /** Runs [block] in one Room transaction: all of its writes are kept, or none. */
    suspend fun <R> withTransaction(block: suspend (AppDatabase) -> R): R = roomTransaction { block(this) }

    suspend fun <R> transaction(block: suspend (AppDatabase) -> R): R = withTransaction(block)

    suspend fun <R> inTransaction(block: suspend (AppDatabase) -> R): R = withTransaction(block)

    suspend fun <R> runTransaction(block: suspend AppDatabase.() -> R): R = withTransaction { it.block() }

    /** A suspending block that [TransactionRunner] runs inside a transaction. */
    fun interface TransactionBlock {
        suspend operator fun invoke()
    }
}
