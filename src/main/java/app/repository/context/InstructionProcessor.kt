/*
 * Applies instruction data received for a driver to the local database and queues the follow-up
 * work instead of acting on it immediately. processInstructionData routes each instruction type to
 * a handler. Each handler updates bookings or drivers, often inside a transaction, and adds to up
 * to four lists: outgoing instructions, domain actions, deferred database jobs, and ids of handled
 * instructions. flushPending drains this work in a fixed order: it acknowledges handled
 * instructions first and dispatches actions and sends instructions only when that acknowledgement
 * succeeds, then commits pending transactions. Remote commands are run one by one, and their text
 * results go back to the server as one instruction.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.network.dto.chat.toEntity
import kotlin.jvm.internal.Ref
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingEvent
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.DriverNewsAction
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.IncomingChatMessage
import com.telsaria.taxi.mobile.driver.db.data.instruction.HandledInstructionWrapper
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingOfferUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReceivedChat
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReceivedNews
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.RemoteCommandPerformed
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingAllocated
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingAmended
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingCancelled
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingFinished
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingOffered
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingPaymentCompleted
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingUnallocated
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.DriverChangesApplied
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.DriverSettingsUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewBookingMessage
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewControllerMessage
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewDriverNews
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewRemoteCommand
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.StatusUpdateRequired
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import app.core.AppPrefs
import app.core.CoordinatorHolder
import app.core.TimeSync
import app.db.dao.InstructionDao
import domain.BookingSyncServiceProvider
import domain.BookingUseCasesHolder
import app.repository.PaymentsRepositoryHolder2
import providers.ComponentHolder
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogMasker
import logging.AppLogTree
import logcompat.LogCompat
import app.injection2.ServiceContainer
import app.common.clearData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Keeps its queues as public mutable lists, so the handlers and flushPending share state across
 * calls. processDriverStatusUpdated and processInstructionData are open, so subclasses can change
 * how they route or handle data.
 */
open class InstructionProcessor(private val api: ServiceContainer, private val database: AppDatabase) {

    /**
     * Resolved once at construction and used only by flushPending to dispatch the queued actions.
     */
    private val eventCoordinator = CoordinatorHolder.coordinator()
    /**
     * Each entry holds only an instruction id added by markHandled. If this list is not empty,
     * flushPending makes the acknowledgement request that decides whether the other queues go out.
     */
    val handledInstructions = mutableListOf<HandledInstructionWrapper>()
    /**
     * Outgoing instructions such as status updates, offer updates, chat and news receipts, and
     * remote-command results. They are sent only when the acknowledgement succeeded or there was
     * nothing to acknowledge.
     */
    val pendingInstructions = mutableListOf<Instruction>()
    /**
     * Domain events such as booking allocated or cancelled, incoming chat messages and news, which
     * flushPending hands to the event coordinator.
     */
    val pendingActions = mutableListOf<EventAction.Action>()

    val interactorInjector = ComponentHolder.getComponent().getInteractorInjector()
    /**
     * Deferred database work: chat and news handlers add lambdas here rather than writing during
     * processing.
     */
    val pendingJobs: ArrayList<suspend (AppDatabase) -> Unit> = ArrayList<suspend (AppDatabase) -> Unit>()
    val db: AppDatabase get() = database

    /**
     * Reads all stored instructions for the driver, filters them in memory to out-booking
     * instructions of this booking, and deletes those rows. If nothing matches, deleteAll receives
     * an empty list.
     */
    suspend fun sendOutBookingInstructions(driverId: UUID, bookingId: UUID) {
        val instructionDao: InstructionDao = database.instructionDao()
        instructionDao.deleteAll(
            database.instructionDao().getInstructions(driverId).filter { instruction ->
                instruction.isOutBookingInstruction() && instruction.bookingId == bookingId
            }
        )
    }

    /**
     * Returns a text result for every command type. Failures in the SQL, table-dump and property
     * branches are caught and reported as text, and unknown types are echoed back.
     * processRemoteCommands pairs the returned text with the command id.
     */
    suspend fun executeRemoteCommand(command: NewRemoteCommand.RemoteCommand): String {
        val stringBuilder = StringBuilder()
        when (command.type) {
            NewRemoteCommand.CommandType.CLEAR_DATA -> {
                ComponentHolder.getComponent().clearData()
                stringBuilder.append("Ok.")
            }

            NewRemoteCommand.CommandType.EXECUTE_SQL -> {
                // A null or blank query is rejected before any database work.
                if (command.details.isNullOrBlank()) {
                    stringBuilder.append("error: no sql in details.")
                } else {
                    try {
                        // Runs the statement on the database's own executor, so the query runs off
                        // the caller's dispatcher.
                        withContext(database.getExecutor().asCoroutineDispatcher()) {
                            executeSql(command)
                        }
                        stringBuilder.append("\"")
                        stringBuilder.append(command.details)
                        stringBuilder.append("\" query compete successfully")
                    } catch (exp: Exception) {
                        // If the exception has no message, StringBuilder appends the text "null".
                        stringBuilder.append(exp.message)
                    }
                }
            }

            NewRemoteCommand.CommandType.SELECT_TABLE -> {
                if (command.details.isNullOrBlank()) {
                    stringBuilder.append("error: no sql in details.")
                } else {
                    try {
                        withContext(database.getExecutor().asCoroutineDispatcher()) {
                            // The dumper writes its output straight into the shared builder and
                            // receives this processor.
                            RemoteCommandTableDumper(command, this@InstructionProcessor, stringBuilder).dump()
                        }
                    } catch (exp: Exception) {
                        stringBuilder.append(exp.message)
                    }
                }
            }

            NewRemoteCommand.CommandType.CHANGE_URL -> {
                if (command.details.isNullOrBlank()) {
                    stringBuilder.append("error: no url in details.")
                } else {
                    // The non-null assertion holds because of the blank check above.
                    RestManager.updateServerUrls(command.details!!)
                    stringBuilder.append("Ok.")
                }
            }

            NewRemoteCommand.CommandType.GET_LOGS -> {
                // Details are read as "start;end" in this pattern. A part that fails to parse
                // becomes null instead of failing the whole command.
                val pattern = SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.getDefault())
                val timeRange = command.details?.split(";")?.map {
                    try {
                        pattern.parse(it)
                    } catch (excp: ParseException) {
                        null
                    }
                } ?: emptyList()
                // Without a start time, logs of the last hour are read
                val startTime = timeRange.getOrNull(0) ?: Date(TimeSync.getSyncedTimeMillis() - 3_600_000)
                val endTime = timeRange.getOrNull(1)
                val trees = LogCompat.trees

                // Uses the first planted AppLogTree; if none is planted, an error text is
                // returned.
                val tree = trees.firstOrNull { it is AppLogTree } as? AppLogTree
                if (tree != null) {
                    tree.readLog(stringBuilder, startTime, endTime)
                } else {
                    stringBuilder.append("error: LogcatTree is not found.")
                }
            }

            NewRemoteCommand.CommandType.SET_PROPERTY -> {
                if (command.details.isNullOrBlank()) {
                    stringBuilder.append("error: no property in details. use key=value;boolean|int|long|float|set|string format.")
                } else {
                    // Both stay empty when the details contain no ';', so "k=v" without a type
                    // fails the size check below because "".split("=") yields one element.
                    var value = ""
                    var type = ""

                    if (command.details!!.contains(";")) {
                        // For "key=5;int", value is "key=5" and type is "int". Parts after the
                        // second one are ignored, and "key=5;" leaves type empty, which falls into
                        // the unknown-type branch.
                        val values = command.details!!.trim().split(";")
                        value = values[0]
                        type = values[1]
                    }

                    val properties = value.trim().split("=")
                    // Exactly one '=' is required: "a=b=c;string" splits into three parts and is
                    // rejected.
                    if (properties.size != 2) {
                        stringBuilder.append("error: incorrect property format. use key=value;boolean|int|long|float|set|string format.")
                    } else {
                        try {

                            when (type) {
                                "int" -> {
                                    // Each branch writes through apply(), which commits the
                                    // preference asynchronously.
                                    AppPrefs.preferences.edit().putInt(properties[0], properties[1].toInt()).apply()
                                }
                                "long" -> {
                                    AppPrefs.preferences.edit().putLong(properties[0], properties[1].toLong()).apply()
                                }
                                "boolean" -> {
                                    AppPrefs.preferences.edit().putBoolean(properties[0], properties[1].toBoolean()).apply()
                                }
                                "float" -> {
                                    AppPrefs.preferences.edit().putFloat(properties[0], properties[1].toFloat()).apply()
                                }
                                "string" -> {
                                    AppPrefs.preferences.edit().putString(properties[0], properties[1]).apply()
                                }
                                "set" -> {
                                    // A comma list such as "a,b,a" is stored as the set {a, b}.
                                    AppPrefs.preferences.edit().putStringSet(
                                        properties[0],
                                        properties[1].split(",").toSet()
                                    ).apply()
                                }
                                else -> {
                                    stringBuilder.append("error: unknown type. use key=value;boolean|int|long|float|set|string format.")
                                }
                            }

                            // The builder is still empty unless the unknown-type error was
                            // appended, so "Ok." is only reported after a write.
                            if (stringBuilder.isEmpty()) stringBuilder.append("Ok.")
                        } catch (exp: NumberFormatException) {
                            stringBuilder.append("Incorrect value format!")
                        }
                    }
                }
            }

            NewRemoteCommand.CommandType.GET_POSITION -> {
                // Waits up to 5000 ms. Both a timeout and a null location lead to "Location is
                // null".
                withTimeoutOrNull(5000) {
                    RemoteCommandLocationFetcher().fetch()
                }?.let { location ->
                    stringBuilder.append(String.format("lat=%s, long=%s, speed=%s, accuracy=%s, source=%s", location.latitude.toString(), location.longitude.toString(), location.speed.toString(), location.accuracy.toString(), location.provider))
                } ?: run { stringBuilder.append("Location is null") }
            }

            else -> {
                stringBuilder.append("Can't handle remote command :\"").append(command.type).append("\"")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * The acknowledgement, actions and instructions depend on the order below. The transaction
     * commit at the end runs whether or not the acknowledgement succeeded.
     */
    suspend fun flushPending() {
        // Starts true, so with no handled instructions the actions and instructions are still
        // sent.
        var handledSent = true
        if (handledInstructions.isNotEmpty()) {
            // The request runs FinishInstructionProcessingCoroutine with this processor in the
            // scope RestManager provides. Any response other than RestResponse.Success counts as a
            // failure.
            handledSent = RestManager.execute(
                { FinishInstructionProcessingCoroutine(this@InstructionProcessor)(this) },
                api.instructionService
            ) is RestResponse.Success<*>
        }
        // Actions and instructions go out only when the handled instructions were accepted
        if (handledSent) {
            if (pendingActions.isNotEmpty()) {
                eventCoordinator.dispatchActions(pendingActions)
            }
            if (pendingInstructions.isNotEmpty()) {
                ComponentHolder.getComponent().getRepositoryInjector().getDriverRepository().sendNonBookingInstructionsUnlocked(pendingInstructions)
            }
        }
        LogMasker.logWarning("commitPendingTransactions")
        // Runs inside one database transaction, even when the acknowledgement failed.
        database.withTransaction { PendingTransactionCommitter(this).commit(it) }
    }

    // Runs the SQL a remote EXECUTE_SQL command carries, as given.
    private fun executeSql(command: NewRemoteCommand.RemoteCommand) {
        database.openHelper.writableDatabase.execSQL(command.details!!)
    }

    /**
     * Duplicates are not filtered; marking the same instruction twice adds two entries.
     */
    fun markHandled(instruction: Instruction) {
        handledInstructions.add(HandledInstructionWrapper(instruction.id))
    }

    /**
     * If the driver already has a booking, its id is appended to the allocation chain preference
     * before the new booking is stored as current. The driver becomes DOING_JOB, and the last flag
     * is false only when the new booking is an offer.
     */
    suspend fun assignBooking(driverId: UUID, booking: Booking) {
        val currentBooking: Booking? = database.bookingDao().fetchDriverStatus(driverId)
        if (currentBooking != null) {
            val previousId = currentBooking.id.toString()
            LogMasker.logWarning("One more booking allocated, previous booking id ($previousId) add to allocation chain")
            AppPrefs.AllocationChain.allocationChain.add(previousId)
        }

        database.bookingDao().insert(booking.apply {
            this.driverId = driverId
            current = true
            prepare()
        })
        database.driverDao().updateDriverStatus(driverId, DriverExecutionStatus(DriverStatus.DOING_JOB), !booking.isOffer())
    }

    /**
     * Proceeds only when the booking is unknown locally or is still an offer. It first withdraws
     * any pending offer by queuing BookingOfferUpdated(false) and deleting it. If the allocated
     * booking is itself that offer, it is deleted here and stored again by the allocation path
     * below. A booking that is on the way or further goes through the in-progress transaction;
     * anything else is handled as a newly received offer.
     */
    suspend fun processBookingAllocated(event: BookingAllocated, driverId: UUID) {
        LogMasker.logWarning("process BookingAllocated: booking.id = ${event.booking.id}")
        val bookings: List<Booking> = database.bookingDao().getBookings(driverId)
        val exists = bookings.find { it.id == event.booking.id }
        // Booking whose latest execution status is still OFFERED
        val currentOffer = bookings.find {
            // A booking with an empty execution history never counts as the current offer.
            it.executionHistory.lastOrNull()?.status == JobStatus.OFFERED
        }
        if (exists == null || exists.isOffer()) {
            if (currentOffer != null) {
                pendingInstructions.add(BookingOfferUpdated.createInstruction(driverId, currentOffer.id, false))
                database.bookingDao().deleteBooking(currentOffer.id)
            }
            when {
                event.booking.status.isOnWayOrNext -> {
                    val offerId = event.offerId
                    // Copies offerId to a local before the transaction lambda captures it.
                    database.withTransaction { processInProgressBookingAllocated(it, offerId, driverId, event.booking) }
                }
                else -> markOfferReceived(driverId, event.booking, event.offerId)
            }
            // The event kind follows the same status test, so in-progress allocations raise
            // OtherBookingTypeAllocated instead of BookingAllocated.
            pendingActions.add(
                when {
                    event.booking.status.isOnWayOrNext -> BookingEvent.OtherBookingTypeAllocated(event.booking.id, event.booking.number)
                    else -> BookingEvent.BookingAllocated(event.booking.id, event.booking.number)
                }
            )
        }
        else {
            LogMasker.logWarning("process BookingAllocated: booking already exists")
        }
    }

    /**
     * Stores the booking in a transaction and then queues a RECEIVED status instruction for it.
     */
    suspend fun markOfferReceived(driverId: UUID, booking: Booking, offerId: UUID?,) {
        database.withTransaction { BookingAllocatedProcessing(this, offerId, driverId, booking)(it) }
        pendingInstructions.add(BookingStatusUpdated.createInstruction(driverId, booking.id, JobStatus.RECEIVED))
    }

    suspend fun processBookingAmended(event: BookingAmended) {
        LogMasker.logWarning("process BookingAmended: booking.id = ${event.booking.id}")
        var existing: Booking? = null
        // ProcessBookingAmendedAction fills the ref inside the transaction, and its element is
        // read back once the transaction finishes.
        database.withTransaction { existing = Ref.ObjectRef<Booking?>().also { ref -> ProcessBookingAmendedAction(ref, this, event)(it) }.element }
        // The BookingAmended event is raised only if the action left a booking in the ref.
        if (existing != null) {
            pendingActions.add(BookingEvent.BookingAmended(event.booking.id, event.booking.number))
        }
    }

    /**
     * If the booking is stored locally, it is removed with its own status and a null driver
     * status, which always queues a DriverStatusUpdated. Otherwise the driver's current status is
     * reported only when the driver is not DOING_JOB. The cancelled event is queued in both cases.
     */
    suspend fun processBookingCancelled(event: BookingCancelled, driverId: UUID) {
        LogMasker.logWarning("process BookingCancelled: booking.id = ${event.jobId}")
        val booking = database.bookingDao().getBooking(event.jobId)
        if (booking != null) {
            updateBookingStatus(driverId, event.jobId, booking.status, null)
        } else {
            LogMasker.logWarning("process BookingCancelled: booking is not exists anymore")
            val driver = database.driverRepository().getDriver(driverId)
            if (driver != null && driver.status != DriverStatus.DOING_JOB) {
                pendingInstructions.add(DriverStatusUpdated.createInstruction(driverId, driver.executionStatus))
            }
        }
        pendingActions.add(BookingEvent.BookingCancelled(event.jobId, event.number))
    }

    /**
     * Follows the same path as cancellation, but raises BookingFinished.
     */
    suspend fun processBookingFinished(event: BookingFinished, driverId: UUID) {
        LogMasker.logWarning("process BookingFinished: booking.id = ${event.jobId}")
        val booking = database.bookingDao().getBooking(event.jobId)
        if (booking != null) {
            updateBookingStatus(driverId, event.jobId, booking.status, null)
        } else {
            LogMasker.logWarning("process BookingFinished: booking is not exists anymore")
            val driver = database.driverRepository().getDriver(driverId)
            if (driver != null && driver.status != DriverStatus.DOING_JOB) {
                pendingInstructions.add(DriverStatusUpdated.createInstruction(driverId, driver.executionStatus))
            }
        }
        pendingActions.add(BookingEvent.BookingFinished(event.jobId, event.number))
    }

    /**
     * Duplicate offers are ignored: the offer transaction and event run only when no booking with
     * this id is stored.
     */
    suspend fun processBookingOffered(event: BookingOffered, driverId: UUID) {
        LogMasker.logWarning("process processBookingOffered: booking.id = ${event.booking.id}")
        val exists = database.bookingDao().getBooking(event.booking.id)
        if (exists == null) {
            database.withTransaction { ProcessBookingOfferedAction(this, driverId, event)(it) }
            pendingActions.add(BookingEvent.BookingOffered(event.booking.id, event.booking.number))
        }
        else {
            LogMasker.logWarning("process BookingOffered: booking already exists")
        }
    }

    /**
     * The status comes from the booking use case. A requested driverStatus replaces it only when
     * the computed status is not DOING_JOB and the two differ, so DOING_JOB always wins. The
     * status instruction is queued only when the caller passed no driverStatus. Cancellation and
     * finishing pass none; unallocation passes the event's value.
     */
    suspend fun updateBookingStatus(driverId: UUID, bookingId: UUID, status: JobStatus, driverStatus: DriverStatus?) {
        var executionStatus: DriverExecutionStatus = BookingUseCasesHolder.getBookingUseCases()
            .changeStatusOnBooking(driverId, isNewOrOffered = status.isNewOrOffered)
        if (executionStatus.status != DriverStatus.DOING_JOB && driverStatus != null && driverStatus != executionStatus.status) {
            executionStatus = DriverExecutionStatus(driverStatus)
        }
        // The chosen status is handed to processBookingRemoving wrapped in a Ref, inside one
        // transaction.
        database.withTransaction { it.processBookingRemoving(bookingId, Ref.ObjectRef<DriverExecutionStatus>().apply { element = executionStatus }, this, driverId) }
        if (driverStatus == null) {
            pendingInstructions.add(DriverStatusUpdated.createInstruction(driverId, executionStatus))
        }
    }

    /**
     * For a known booking, it is removed using the event's driver status. Otherwise finishBooking
     * runs, and only when it updates zero rows and the event carries a driver status is the
     * transactional unallocation applied. The unallocated event is queued in every case.
     */
    suspend fun processBookingUnallocated(event: BookingUnallocated, driverId: UUID) {
        LogMasker.logWarning("process BookingUnallocated: booking.id = ${event.jobId}")
        database.bookingDao().getBooking(event.jobId).let { job ->
            if (job != null) {
                updateBookingStatus(driverId, event.jobId, job.status, event.driverStatus)
            } else {
                LogMasker.logWarning("process BookingUnallocated: booking is not exists anymore")
                val updateCount = database.bookingDao().finishBooking(driverId)
                if (updateCount == 0 && event.driverStatus != null) {
                    database.withTransaction { it.processBookingUnallocated(driverId, event) }
                }
            }
        }
        pendingActions.add(BookingEvent.BookingUnallocated(event.jobId, event.number))
    }

    /**
     * Applies the changes in a transaction. A PriceChanged event is queued only when the event
     * reports a price update.
     */
    suspend fun processDriverChangesApplied(event: DriverChangesApplied) {
        LogMasker.logWarning("process DriverChangesApplied: booking.id = ${event.booking.id}")
        database.withTransaction { processDriverChangesApplied(it, event) }
        if (event.priceUpdated) {
            pendingActions.add(BookingEvent.PriceChanged(event.booking.id, event.booking.number))
        }
    }

    open suspend fun processDriverStatusUpdated(updated: DriverStatusUpdated, driverId: UUID) {
        LogMasker.logWarning("process DriverStatusUpdated")
        // Applies the status update inside one transaction.
        database.withTransaction { processDriverStatusUpdated(updated) }
    }

    /**
     * Routes each instruction type to its handler. Null or unlisted data falls through the when
     * without any effect.
     */
    open suspend fun processInstructionData(data: InstructionData?, driverId: UUID) {
        when (data) {
            is BookingOffered -> processBookingOffered(data, driverId)
            is BookingAllocated -> processBookingAllocated(data, driverId)
            is BookingAmended -> processBookingAmended(data)
            is BookingCancelled -> processBookingCancelled(data, driverId)
            is BookingFinished -> processBookingFinished(data, driverId)
            is BookingUnallocated -> processBookingUnallocated(data, driverId)
            is DriverSettingsUpdated -> {
                LogMasker.logWarning("process DriverSettingsUpdated")
                BookingSyncServiceProvider.bookingSyncService().storeSettings(data.settings)
            }
            is NewControllerMessage -> {
                LogMasker.logWarning("process NewControllerMessage")
                // Messages are converted once, so the deferred save and the queued events share
                // the same entities.
                val entities = data.messages.map { it.toEntity(driverId) }
                // Saving is deferred into pendingJobs, while the event and the receipt for each
                // message are queued right away.
                pendingJobs.add {
                    for (message in entities) {
                        interactorInjector.chatInteractor().saveNewMessage(message)
                    }
                }
                for (message in entities) {
                    pendingActions.add(IncomingChatMessage(message))
                    // The receipt uses each message's own driverId as set by toEntity.
                    pendingInstructions.add(Instruction(driverId = message.driverId, data = DriverReceivedChat(message.id, message.type)))
                }
            }
            is NewBookingMessage -> {
                LogMasker.logWarning("process NewBookingMessage")
                val entities = data.messages.map { it.toEntity(driverId) }
                pendingJobs.add {
                    for (message in entities) {
                        interactorInjector.chatInteractor().saveNewMessage(message)
                    }
                }
                for (message in entities) {
                    pendingActions.add(IncomingChatMessage(message))
                    pendingInstructions.add(Instruction(driverId = message.driverId, data = DriverReceivedChat(message.id, message.type)))
                }
            }
            is DriverStatusUpdated -> processDriverStatusUpdated(data, driverId)
            is NewRemoteCommand -> processRemoteCommands(data, driverId)
            is DriverChangesApplied -> processDriverChangesApplied(data)
            is NewDriverNews -> {
                // Each news item queues an event, a deferred insert and a receipt instruction, in
                // that order.
                for (news in data.news) {
                    pendingActions.add(DriverNewsAction(news))
                    pendingJobs.add {
                        database.driverNewsDao().insert(news)
                    }
                    pendingInstructions.add(DriverReceivedNews.createInstruction(driverId, news.id))
                }
            }
            is StatusUpdateRequired -> requestStatusUpdate()
            is BookingPaymentCompleted -> database.bookingDao().setPaymentLink(bookingId = data.jobId, paymentLink = null)
        }
    }

    /**
     * Commands run sequentially in list order. All results go into a single RemoteCommandPerformed
     * instruction, which is queued even when the command list is empty.
     */
    suspend fun processRemoteCommands(command: NewRemoteCommand, driverId: UUID) {
        val results = ArrayList<RemoteCommandPerformed.RemoteCommandResult>()

        for (loopCmd in command.commands) {
            val result = executeRemoteCommand(loopCmd)
            results.add(RemoteCommandPerformed.RemoteCommandResult(loopCmd.id, result))
        }

        pendingInstructions.add(Instruction(driverId = driverId, data = RemoteCommandPerformed(results)))
    }

    /**
     * Waits for the driver from the payments repository and asks the sync service to load state
     * for that driver's status.
     */
    suspend fun requestStatusUpdate() {
        val driver = PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver()
        BookingSyncServiceProvider.bookingSyncService().loadDriverState(driver.status)
    }

}
