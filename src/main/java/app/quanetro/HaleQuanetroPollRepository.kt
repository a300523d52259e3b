/*
 * Polls a Bluetooth taxi meter for its status and current trip, turns the answers into meter-state
 * and fare updates, and keeps the meter's license current. Each request goes through sendRequest,
 * which runs one request at a time under a mutex and returns a TimeoutResponse when no answer
 * comes in time. The poll loop runs status and trip requests over and over, and the license check
 * uses the same channel. State goes out through the inherited connectionState, meterStateFlow and
 * fareFlow. shutdown and clearState reset that state whenever polling stops or fails.
 */
package app.quanetro

import android.bluetooth.BluetoothDevice
import app.common.DecimalUtils
import app.util.isTrue
import app.core.AppPrefs2
import app.injection2.HaleRestManager
import app.injection2.ServerUrlProvider
import app.lazy2.BluetoothPort
import app.lazy2.LicenseChecker
import app.network.LicenseApi
import app.repository.FormSpecProvider
import app.text2.BluetoothConnectionState
import app.text2.FareBreakdown
import app.text2.MeterState
import app.util.ServiceLocator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.network.pojo.hale_license.LicenseResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request.GetLicenseRequest
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request.Request
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request.SetLicenseRequest
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request.StatusRequest
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request.TraitsRequest
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request.TripRequest
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.GetLicenseResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.License
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.Response
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.SetLicenseResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.StatusResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TimeoutResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.Totalizers
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TraitsResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.Trip
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TripResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.DateJsonDeserializer
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.LicenseJsonDeserializer
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.TotalizersJsonAdapter
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter.TripJsonAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import logging.LogMasker
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import kotlin.jvm.internal.Ref

class HaleQuanetroPollRepository : LicenseChecker() {

    /**
     * Resolved lazily on first access without synchronization; verifyLicense casts it to
     * HaleRestManager, so a provider of any other type makes that cast throw ClassCastException.
     */
    private val stateHolder by ServiceLocator.lazyUnsynchronized(ServerUrlProvider())
    internal val gson: Gson
    /**
     * Must be assigned before startObserving runs, which dereferences it with !!; shutdown closes
     * it but does not clear the reference.
     */
    internal var connection: BluetoothPort? = null
    /**
     * Serializes sendRequest so the poll loop and the license check never have two requests in
     * flight on the port at once.
     */
    private val requestLock = Mutex()
    /**
     * With no replay and one extra slot, emit does not suspend while one buffered value is
     * pending; values emitted while nobody is collecting are dropped.
     */
    internal val responseFlow = MutableSharedFlow<Response>(extraBufferCapacity = 1)

    internal var pollJob: Job? = null
    /**
     * False both when no job was started and when the job was cancelled or completed.
     */
    override fun isPolling(): Boolean = pollJob?.isActive.isTrue()

    init {
        gson = GsonBuilder().apply {
            registerTypeAdapter(Date::class.java, DateJsonDeserializer())
            registerTypeAdapter(Trip::class.java, TripJsonAdapter(PRECISION))
            registerTypeAdapter(License::class.java, LicenseJsonDeserializer())
            registerTypeAdapter(Totalizers::class.java, TotalizersJsonAdapter(PRECISION))
            disableHtmlEscaping()
        }.create()
        // Start from a disconnected, empty quanetro state
        runBlocking { clearState() }
    }

    override suspend fun connect(device: BluetoothDevice) {
        startPolling(device)
    }

    override suspend fun awaitFare(): FareBreakdown? {
        return awaitFare(5000L)
    }

    override suspend fun checkLicense(): Boolean {
        return verifyLicense()
    }

    override suspend fun stopPolling() {
        shutdown()
    }

    /**
     * Suspends for as long as the port's incoming flow keeps emitting, handing every chunk to
     * IncomingDataCollector.
     */
    internal suspend fun startObserving() {
        LogMasker.logWarning("Quanetro poll: Start observing incoming data from ${connection?.device}")
        // The array sits in a Ref holder, so the collector can reassign it; it starts empty, not
        // null.
        val buffer = Ref.ObjectRef<ByteArray>().apply { element = ByteArray(0) }
        val source = connection!!.incomingFlow
        val collector = IncomingDataCollector(buffer, this)
        source.collect(collector)
    }

    /**
     * Never returns on its own; it ends only when its coroutine is cancelled (shutdown) or a
     * request throws.
     */
    internal suspend fun pollLoop() {
        LogMasker.logWarning("Quanetro poll. poll ${connection?.device}")
        pollStatus()
        pollTrip()
        while (true) {
            // Poll less often while extended logging is enabled
            val delay = if (AppPrefs2.preferences.getBoolean(
                    "EXTENDED_METER_LOGGING",
                    false
                )
            ) {
                2000L
            } else {
                100L
            }

            // The preference is read on every pass, so a toggle applies from the next cycle: with
            // it off, one cycle takes 100 ms plus both requests, each of which can take up to 1000
            // ms when it times out.
            delay(delay)
            pollStatus()
            pollTrip()
        }
    }

    /**
     * Fills the holder through AwaitTripDataScope and swallows any failure, including the timeout,
     * so the caller gets null instead of an exception when no fare was set.
     */
    private suspend fun awaitFare(timeoutMs: Long): FareBreakdown? {
        LogMasker.logWarning("Quanetro poll. Await faire, timeout $timeoutMs")
        val trip = Ref.ObjectRef<FareBreakdown>()
        runCatching {
            coroutineScope {
                AwaitTripDataScope(this@HaleQuanetroPollRepository, trip, timeoutMs)(this)
            }
        }
        return trip.element
    }

    /**
     * Returns true when the device already has an unexpired license or a server-issued one was
     * installed or found expired; returns false when any Bluetooth step times out or the server
     * fetch fails.
     */
    private suspend fun verifyLicense(): Boolean {
        val getLicense = sendRequest(
            GetLicenseRequest(),
            1000L
        ) as? GetLicenseResponse
        if (getLicense == null) {
            LogMasker.logWarning("Quanetro poll. License check failed (Get license over Bluetooth)")
            return false
        }

        val licenseFromDevice = getLicense.license
        // A license stored on the device that has not expired ends the check at once, with no
        // server call; a notice-period hit only adds a warning event.
        if (licenseFromDevice != null && !licenseFromDevice.isExpired()) {
            if (licenseFromDevice.isNoticePeriod(
                    AppPrefs2.preferences.getInt(
                        "LICENSE_NOTICE_PERIOD",
                        5
                    )
                )
            ) {
                LogMasker.logWarning("Quanetro poll. License expire soon (" + licenseFromDevice.getDetailsString())
                FormSpecProvider.getFormSpec().sendIssueEvent(
                    StabilityIssue.Type.QUANETRO_LICENSE_EXPIRE_SOON,
                    licenseFromDevice.getDetailsString()
                )
            } else {
                LogMasker.logWarning("Quanetro poll. License valid (" + licenseFromDevice.getDate() + ")")
            }
            return true
        }

        // Reached when the device holds no license or an expired one; the meter's traits identify
        // it to the license server.
        val traitsResponse = sendRequest(
            TraitsRequest(),
            1000L
        ) as? TraitsResponse

        if (traitsResponse == null) {
            LogMasker.logWarning("Quanetro poll. License check failed (Get quanetro traits over Bluetooth)")
            return false
        } else {
            val restManager = stateHolder as HaleRestManager
            val traits = traitsResponse.traits
            val manufacturer = traits.model
            val summary = traits.serial
            val licenseResponse =
                requestLicense(restManager, manufacturer, summary, traitsResponse.getSignatureFormat())

            // isTrue treats a null response (REST error) like a failed one.
            if (licenseResponse?.isSuccess.isTrue()) {
                val licenseData = licenseResponse!!.data
                val content = licenseData.licenseSummary
                // Wrapping in quotes turns the raw summary into a JSON string literal for
                // LicenseJsonDeserializer, e.g. abc becomes "abc".
                val license = gson.fromJson("\"" + content + "\"", License::class.java)

                return if (!license.isExpired()) {
                    // The response flag picks the signature container: ECDSA for short signatures,
                    // PKCS7 otherwise; both carry the same summary and signature.
                    val request: SetLicenseRequest = if (licenseResponse.isShortSignature) {
                        SetLicenseRequest.ECDSA(
                            licenseResponse.data.licenseSummary,
                            licenseResponse.data.signature
                        )
                    } else {
                        SetLicenseRequest.PKCS7(
                            licenseResponse.data.licenseSummary,
                            licenseResponse.data.signature
                        )
                    }
                    // This write gets 2000 ms, twice the timeout of the other requests.
                    val setResponse = sendRequest(
                        request,
                        2000L
                    ) as? SetLicenseResponse

                    if (setResponse == null) {
                        LogMasker.logWarning("Quanetro poll. License check failed (Set license over Bluetooth)")
                        return false
                    }

                    if (license.isNoticePeriod(
                            AppPrefs2.preferences.getInt(
                                "LICENSE_NOTICE_PERIOD",
                                5
                            )
                        )
                    ) {
                        LogMasker.logWarning("Quanetro poll. License expire soon (" + license.getDetailsString())
                        FormSpecProvider.getFormSpec().sendIssueEvent(
                            StabilityIssue.Type.QUANETRO_LICENSE_EXPIRE_SOON,
                            license.getDetailsString()
                        )
                    }
                    true
                } else {
                    // An expired server license is not sent to the device; the method still
                    // returns true and shows the expiry through meterStateFlow instead.
                    LogMasker.logWarning("Quanetro poll. License expired")
                    FormSpecProvider.getFormSpec().sendIssueEvent(
                        StabilityIssue.Type.QUANETRO_LICENSE_EXPIRED,
                        license.getDetailsString()
                    )
                    meterStateFlow.emit(MeterState.LicenseExpired)
                    true
                }
            } else {
                LogMasker.logWarning("Quanetro poll. License check failed (Load from HALE server)")
                return false
            }

        }
    }

    /**
     * A timeout or a response of another type skips this cycle and leaves the previous state in
     * place.
     */
    private suspend fun pollStatus() {
        val response = sendRequest(
            StatusRequest(),
            1000L
        ) as? StatusResponse ?: return

        val previousStateValue = meterStateFlow.replayCache[0]
        // Unknown modes throw IllegalStateException, which ends the calling poll loop.
        val currentStateValue = when (response.status.mode) {
            -1 -> MeterState.NotInitialized
            0 -> MeterState.SignedOff
            1 -> MeterState.Reserved
            2 -> MeterState.Workshop
            3 -> MeterState.ForHire
            4 -> MeterState.Hired
            5 -> MeterState.Stopped
            6 -> MeterState.Test
            7 -> MeterState.Pause
            8 -> MeterState.Off
            9 -> MeterState.LicenseExpired
            // Reusing the previous MeterFailure keeps its original exception and stops the
            // equality check below from reporting a change on every poll.
            10 -> previousStateValue as? MeterState.MeterFailure ?: MeterState.MeterFailure(IllegalStateException("Meter failure"))
            else -> throw IllegalStateException("Not available status")
        }

        if (previousStateValue != currentStateValue) {
            LogMasker.logWarning("Quanetro poll. Status changed: ${previousStateValue} -> ${currentStateValue}")
        }

        // Emits on every successful poll, even when the state did not change.
        meterStateFlow.emit(currentStateValue)
    }

    private suspend fun pollTrip() {
        val trip = sendRequest(
            TripRequest(),
            1000L
        ) as? TripResponse ?: return

        // A response with no trip counts as an empty Trip, so the fare values fall back to
        // whatever Trip() defaults to.
        val tripData = trip.trip ?: Trip()

        // Compares against the last emitted breakdown, so the first poll after clearState is
        // compared with FareBreakdown() defaults.
        val previousFareValue = currentBreakdown().fare
        val currentFareValue = tripData.getFare()

        if (!DecimalUtils.areEqual(currentFareValue, previousFareValue)) {
            LogMasker.logWarning("Quanetro poll. Fare changed: ${previousFareValue} -> ${currentFareValue}")
        }

        val previousExtrasValue = currentBreakdown().extras
        val currentExtrasValue = tripData.getExtras()

        if (!DecimalUtils.areEqual(currentExtrasValue, previousExtrasValue)) {
            LogMasker.logWarning("Quanetro poll. Extras changed: ${previousExtrasValue} -> ${currentExtrasValue}")
        }

        val previousDistanceValue = currentBreakdown().distance
        val currentDistanceValue = tripData.distance

        if (!DecimalUtils.areEqual(currentDistanceValue, previousDistanceValue)) {
            LogMasker.logWarning("Quanetro poll. Distance changed: ${previousDistanceValue} -> ${currentDistanceValue}")
        }

        // All three values must be non-null here; a null throws NullPointerException out of the
        // poll loop.
        fareFlow.emit(FareBreakdown(currentFareValue!!, currentExtrasValue!!, currentDistanceValue!!))
    }

    /**
     * Always tears down any earlier session first, so calling connect twice does not leave two
     * poll jobs running.
     */
    private suspend fun startPolling(device: BluetoothDevice) {
        shutdown()
        try {
            coroutineScope { startPolling(this@HaleQuanetroPollRepository, device) }
        } catch (exception: Exception) {
            // Any exception from the start-up scope is reported as a meter failure and leads to
            // another shutdown.
            onPollFailure(exception)
        }
    }

    /**
     * cancelAndJoin waits until the poll coroutine has finished before the port is closed, so no
     * request is still using the connection when it closes.
     */
    private suspend fun shutdown() {
        LogMasker.logWarning("Quanetro poll. Stop polling")
        pollJob?.cancelAndJoin()
        pollJob = null
        connection?.close()
        clearState()
    }

    /**
     * Sends the same three starting values that init sends.
     */
    private suspend fun clearState() {
        LogMasker.logWarning("Quanetro poll. clear quanetro state")
        connectionState.emit(BluetoothConnectionState.NOT_CONNECTED)
        meterStateFlow.emit(MeterState.NotInitialized)
        fareFlow.emit(FareBreakdown())
    }

    private suspend fun requestLicense(
        restManager: HaleRestManager,
        summary: String,
        timeoutMillis: Long,
        signatureFormat: Int
    ): LicenseResponse? {
        // Any throwable, including a cast failure on the service, becomes null, so callers see
        // only "no license".
        return try {
            val api = restManager.licenseService.value as LicenseApi
            api.getLicenseSummary(summary, timeoutMillis, signatureFormat)
        } catch (t: Throwable) {
            LogMasker.logWarning("Quanetro poll. Request hale license rest error: " + t.message)
            null
        }
    }

    /**
     * The failure state is emitted before shutdown runs, and shutdown then resets meterStateFlow
     * through clearState.
     */
    private suspend fun onPollFailure(exception: Exception) {
        LogMasker.logWarning("Quanetro poll. on poll failure: " + exception)
        meterStateFlow.emit(MeterState.MeterFailure(exception))
        shutdown()
    }

    /**
     * Returns the response the helper placed in the holder, or a TimeoutResponse tagged with the
     * request's tag; callers tell the two apart with as? casts.
     */
    private suspend fun sendRequest(request: Request, timeout: Long): Response? {
        // Pre-filled so an unanswered request still yields a TimeoutResponse.
        val response = Ref.ObjectRef<Response>().apply { element = TimeoutResponse(request.tag) }
        // Locked outside the try, so unlock in finally runs only after a lock that succeeded.
        requestLock.lock()
        try {
            val start = System.currentTimeMillis()
            runCatching {
                coroutineScope {
                    sendRequest(this@HaleQuanetroPollRepository, request, response, timeout)
                }
            }.onFailure { exception ->
                exception.printStackTrace()
                // IOException is rethrown to the caller; other failures are printed and ignored,
                // leaving the timeout response in place.
                if (exception is IOException) throw exception
            }
            // The measured time covers only the exchange, not the wait for the lock.
            val delta = System.currentTimeMillis() - start

            if (AppPrefs2.preferences.getBoolean("EXTENDED_METER_LOGGING", false)) {
                val req = request.javaClass.simpleName
                val res = response.element.javaClass.simpleName
                LogMasker.logWarning("Quanetro poll ext. Request: $req Response: $res Delta: $delta, ms")
            }
        } finally {
            requestLock.unlock()
        }
        return response.element
    }

    companion object {
        /**
         * Built from the string form so the value is exactly 0.001; BigDecimal(double) would carry
         * the binary rounding error of 0.001.
         */
        internal val PRECISION = BigDecimal(0.001.toString())
    }
}
