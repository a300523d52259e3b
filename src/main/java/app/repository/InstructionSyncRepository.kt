/*
 * Sends the driver's stored instructions to the server, sorts the server's answer, reloads jobs
 * and applies booking instructions, all reporting back as ScreenState values. The locking entry
 * points (sendBookingInstructions, sendNonBookingInstructions, synchronizeInstructions) share one
 * Mutex and pass into sendInstructions. incomingPending lets a sync that waited for the lock
 * cancel itself with Empty. syncDriverBooking tries applyBookingInstructions first and falls back
 * to refreshJob only on Empty. The driver id is read from preferences on every call rather than
 * cached.
 */
package app.repository

import app.core.AppPrefs
import app.core.CoordinatorHolder
import app.injection2.ServiceContainer
import com.telsaria.taxi.mobile.driver.network.RestManager
import app.repository.context.InstructionProcessor
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.OutOfSync
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.LoadInstructionListResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.JobByIdResponse
import logging.LogMasker
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

open class InstructionSyncRepository : BaseRepository() {

    /**
     * Shared by the three locking senders so only one of them runs at a time; sendInstructions and
     * sendNonBookingInstructionsUnlocked do not take it. kotlinx Mutex is not reentrant, so
     * calling a locking method while holding it suspends forever.
     */
    @JvmField
    val mutex = Mutex()
    /** Flags that new incoming instructions arrived; a waiting sync is then cancelled. */
    @JvmField
    val incomingPending = AtomicBoolean(false)

    /**
     * A missing or blank DRIVER_ID gives null; a non-blank value not in UUID form makes
     * UUID.fromString throw IllegalArgumentException.
     */
    private fun currentDriverId(): UUID? =
        AppPrefs.preferences.getString("DRIVER_ID", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { UUID.fromString(it) }

    /**
     * Applies the booking instructions for [bookingId]; when they give no result,
     * the job is reloaded instead.
     */
    open suspend fun syncDriverBooking(bookingId: UUID): ScreenState {
        // Without a driver id the instruction step is skipped and the job is reloaded directly.
        val driverId = currentDriverId()
        if (driverId != null) {
            val instructionResult = applyBookingInstructions(driverId, bookingId)
            // Only Empty falls through. Success or Error from the instruction step is returned as
            // is, e.g. a booking with only edit instructions yields Empty and so reaches
            // refreshJob.
            if (instructionResult !is ScreenState.Empty) {
                return instructionResult
            }
        }
        return refreshJob(bookingId)
    }

    /**
     * Stores [instructions] in the database within a transaction.
     */
    suspend fun saveInstructions(instructions: List<Instruction>) {
        // The bound cacheInstructions runs as the transaction block, so all instructions are
        // written together or not at all.
        database.withTransaction(InstructionCacheWriter(instructions)::cacheInstructions)
    }

    /**
     * A new processor is created on each call; the class is open so subclasses can supply their
     * own.
     */
    open fun createStore(api: ServiceContainer, database: AppDatabase) =
        InstructionProcessor(api, database)

    /**
     * Reloads the job for [bookingId] and stores it. A 404 hands the booking to the
     * instruction processor; otherwise an [OutOfSync] action is dispatched.
     */
    suspend fun refreshJob(bookingId: UUID): ScreenState {
        val api = api
        // The job is fetched through the location service, not the route service used for
        // instructions.
        val response = RestManager.execute(ReloadJobCoroutine(bookingId), api.getLocationService())
        val result = response.toScreenState()
        if (result !is ScreenState.Success<*>) {
            // Only a 404 with a known driver runs the cancel step, inside a transaction; any other
            // error returns without touching the database.
            if (result is ScreenState.Error && result.code == 404) {
                val driverIdCurrent = currentDriverId()
                if (driverIdCurrent != null) {
                    val instructionStore = createStore(api, database)
                    database.withTransaction(
                        ReloadJobBookingCancelStep(this@InstructionSyncRepository, bookingId, instructionStore, driverIdCurrent)::invoke
                    )
                }
            }
            return result
        }
        // A Success whose data is not a JobByIdResponse makes the !! throw NullPointerException.
        val job = (result.data as? JobByIdResponse)!!
        database.withTransaction(ReloadJobInstructions(bookingId, job, this@InstructionSyncRepository)::invoke)

        // Notify that the booking is out of sync
        val currentDriverId = currentDriverId()
        // The booking is looked up after the job was stored, and OutOfSync is dispatched only when
        // both a driver id and a booking number exist.
        val bookingNumber = database.bookingRepository().getBooking(bookingId)?.number
        if (currentDriverId != null && bookingNumber != null) {
            CoordinatorHolder.coordinator().dispatchAction(
                OutOfSync(bookingId, bookingNumber)
            )
        }
        // The original success is returned whether or not the action was dispatched.
        return result
    }

    /**
     * Sends booking instructions under the mutex; returns [ScreenState.Empty] when
     * [isHandlerRegistered] is set and new incoming instructions were flagged.
     */
    suspend fun sendBookingInstructions(
        instructions: List<Instruction>,
        isHandlerRegistered: Boolean
    ): ScreenState {
        LogMasker.logWarning("sendBookingInstructionLockingSync, mutex isLocked = ${mutex.isLocked}")
        // When the lock is free, a stale flag is cleared first, so only a flag raised while this
        // call waits for the lock can cancel it. Example: flag set, lock free, flag cleared, send
        // proceeds. Lock busy, flag set meanwhile, flag consumed after locking, Empty returned.
        if (!mutex.isLocked) {
            incomingPending.compareAndSet(true, false)
        }
        mutex.withLock {
            // compareAndSet consumes the flag, so one flag cancels at most one waiting caller;
            // with isHandlerRegistered false the flag stays set.
            if (isHandlerRegistered && incomingPending.compareAndSet(true, false)) {
                LogMasker.logWarning("cancel synchronizeInstructionsSync: new incoming instructions")
                return ScreenState.Empty
            }

            // No ok or resend handlers are given, so those instructions are neither acted on nor
            // saved here. A failed out-of-booking instruction is passed on to sendInstruction.
            return sendInstructions(
                instructions,
                this::sendInstruction,
                null,
                null,
                true
            )
        }
    }

    /**
     * Sends [instructions] to the server, sorts the response into ok, resend and failed
     * instructions and runs the given handlers on them.
     *
     * @return Success when nothing is left to resend or failed, otherwise an error or the handler's result.
     */
    suspend fun sendInstructions(
        instructions: List<Instruction>,
        onFutureBookingHandler: (suspend (UUID) -> ScreenState)? = this::sendInstruction,
        onOkInstructions: (suspend (List<Instruction>) -> Unit)? = SendInstructionsCoroutine(this)::invoke,
        onResendInstructions: (suspend (List<Instruction>) -> Unit)? = this::saveInstructions,
        checkResend: Boolean = true
    ): ScreenState {
        // These three lists are filled by sendInstructionsContinuation3 while the response is
        // converted.
        val okInstructions = mutableListOf<Instruction>()
        val resendInstructions = mutableListOf<Instruction>()
        val failInstructions = mutableListOf<Instruction>()
        
        val serviceContainer = api
        val response = RestManager.execute(SendInstructionsContinuation(instructions), serviceContainer.routeService.value)
        val result = response.toScreenState { sendInstructionsContinuation3(it, instructions, okInstructions, resendInstructions, failInstructions) }
        
        // A failed request returns before any list is read, so no handler runs.
        if (result !is ScreenState.Success<*>) {
             return result
        }
        
        // Runs on every successful send, regardless of onOkInstructions.
        saveOutBookingInstructions(okInstructions)

        val hasFutureBooking = failInstructions.any { it.isOutBookingInstruction() }
        var finalResult: ScreenState = result

        if (hasFutureBooking && onFutureBookingHandler != null) {
            // Only the first failed out-of-booking instruction's booking is handed over; a null
            // bookingId there throws.
            val bookingId = failInstructions.first { it.isOutBookingInstruction() }.bookingId!!
            val handlerResult = onFutureBookingHandler.invoke(bookingId)
            // Any handler result other than Error, Success included, becomes Empty, which the
            // final check then returns unchanged.
            if (handlerResult is ScreenState.Error) {
                finalResult = handlerResult
            } else {
                finalResult = ScreenState.Empty
            }
        }
        
        // Both handlers run even when the future-booking handler failed.
        onOkInstructions?.invoke(okInstructions)
        onResendInstructions?.invoke(resendInstructions)
        
        if (finalResult is ScreenState.Success<*>) {
             // With checkResend true, both resend and fail lists must be empty for Success; with
             // it false, only fail must be empty. Example: checkResend true, one resend, no fails
             // gives Error with null message; the same with checkResend false gives Success.
             if (checkResend && resendInstructions.isEmpty()) {
                 if (failInstructions.isEmpty()) return ScreenState.Success(Unit)
             } else if (!checkResend && failInstructions.isEmpty()) {
                 return ScreenState.Success(Unit)
             }
             finalResult = ScreenState.Error(message = null)
        }
        return finalResult
    }

    /**
     * Sends non-booking instructions under the mutex.
     */
    suspend fun sendNonBookingInstructions(instructions: List<Instruction>): ScreenState {
        LogMasker.logWarning("sendNonBookingInstructionLockingSync, mutex isLocked = ${mutex.isLocked}")
        // No incomingPending check, so this send is never cancelled.
        mutex.withLock {
            return sendInstructions(instructions, null, null, null, true)
        }
    }

    /**
     * Runs without the mutex and can overlap the locked senders.
     */
    suspend fun sendNonBookingInstructionsUnlocked(instructions: List<Instruction>): ScreenState {
        LogMasker.logWarning("sendNonBookingInstructionNonLockingSync")
        return sendInstructions(instructions, null, null, null, true)
    }

    /**
     * Sends the driver's stored instructions to the server and then reloads the jobs.
     *
     * @param ignoreIncomingInstructions If true, the sync is cancelled when new incoming instructions were flagged.
     */
    suspend fun synchronizeInstructions(
        ignoreIncomingInstructions: Boolean
    ): ScreenState {
        LogMasker.logWarning("synchronizeInstructionsSync, mutex isLocked = ${mutex.isLocked}")
        // Same stale-flag clearing as in sendBookingInstructions.
        if (!mutex.isLocked) {
            incomingPending.compareAndSet(true, false)
        }
        mutex.withLock {
            if (ignoreIncomingInstructions && incomingPending.compareAndSet(true, false)) {
                LogMasker.logInfo("cancel synchronizeInstructionsSync: new incoming instructions")
                return ScreenState.Empty
            }

            // A missing driver gives Error with code -1 before anything is sent.
            val driverId = currentDriverId() ?: return ScreenState.Error(-1, null)
            val instructions = database.instructionDao().getInstructions(driverId)
            val instructionStatus = if (instructions.isNotEmpty()) {
                // checkResend false lets leftover resend instructions pass; with no resend handler
                // they are not saved.
                sendInstructions(instructions, this::sendInstruction, SendInstructionsCoroutine(this)::invoke, null, false)
            } else {
                ScreenState.Success(Unit)
            }
            
            // Any send failure stops before the jobs are reloaded.
            if (instructionStatus !is ScreenState.Success<*>) return instructionStatus
            
            // Reload the jobs once the instructions are sent
            val jobs = RestManager.execute({ InstructionConflictLoader().load(this) }, 
                api.routeService.value).toScreenState { app.repository.synchronizeInstructions(this@InstructionSyncRepository, driverId, it) }
            
            return jobs
        }
    }

    suspend fun applyBookingInstructions(driverId: UUID, bookingId: UUID): ScreenState {
        val api = api
        // Pending instructions are loaded from the server with the conflict loader.
        val response = RestManager.execute({ InstructionConflictLoader().load(this) }, api.routeService.value)
            .toScreenState()

        if (response !is ScreenState.Success<*>) {
            return response
        }

        // Null data or a null list returns the Success itself, not Empty, so syncDriverBooking
        // skips refreshJob.
        val loadInstruction = response.data as LoadInstructionListResponse? ?: return response
        
        val instructionsList = loadInstruction.instructions ?: return response

        // Remove instructions for this booking are handled before edit instructions
        val deleteInstructions = instructionsList
            .filter { it.isInBookingInstruction && it.bookingId == bookingId && it.isRemoveBookingInstruction }

        // When any remove exists, this booking's edit instructions are left untouched in this
        // call.
        if (deleteInstructions.isNotEmpty()) {
            val store = createStore(api, database)
            deleteInstructions.forEach { instruction ->
                store.processInstructionData(instruction.data, driverId)
                // Each remove is processed and then marked; flushPending runs once after the loop.
                // Success tells the caller not to reload the job.
                store.markHandled(instruction)
            }
            store.flushPending()
            return ScreenState.Success(Unit)
        }

        val editInstructions = instructionsList
            .filter { it.isInBookingInstruction && it.bookingId == bookingId && it.isEditBookingInstruction }

        // No matching edits means Empty, and syncDriverBooking then reloads the job.
        if (editInstructions.isEmpty()) {
            return ScreenState.Empty
        }

        // Edit instructions are only marked as handled
        val store = createStore(api, database)
        // Edits are only marked, not processed, and Empty still sends the caller on to refreshJob.
        editInstructions.forEach { instruction -> store.markHandled(instruction) }
        store.flushPending()

        return ScreenState.Empty
    }

    suspend fun saveOutBookingInstructions(instructions: List<Instruction>) {
        // Each out-of-booking instruction gets its own transaction, so a failure partway leaves
        // earlier updates committed.
        instructions.filter { it.isOutBookingInstruction() }
            .forEach { instruction ->
                database.withTransaction(
                    UpdateLastUpdateTimeContinuation2(instruction)::invoke
                )
            }
    }
}
