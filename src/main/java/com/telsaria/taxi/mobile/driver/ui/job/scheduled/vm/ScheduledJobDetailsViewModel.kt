/*
 * Turns one ScheduledJob into what a job-details screen shows: a map state, plus one flat UI state
 * holding texts, visibility flags, header alerts and action-button settings. On creation the view
 * model publishes Loading. Then, inside a coroutine, it sets the map state built from the job's
 * route display type and any stored region. Once the driver record has been awaited, it posts
 * Success wrapping ScheduledJobDetailsUiState. The driver is needed only for a vehicle comparison
 * in the alerts, and a nested factory hands creation to ScheduledJobViewModelFactory for a given
 * fragment.
 */
package com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm

import androidx.lifecycle.MutableLiveData
import app.alert.AlertData
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import providers.AppContext.Companion.context
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.PriceByStatus
import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob
import com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.ui.click.AlertDialogConfig
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import livedata.MutableStateLiveData
import logging.Logger
import com.google.maps.android.PolyUtil as PolylineDecoder
import app.core.AppPrefs
import app.repository.PaymentsRepositoryHolder2.paymentsRepository as driverRepository
import app.repository.DatabaseHolder
import app.viewmodel.BaseViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.jobdetails.ScheduledJobDetailsFragment
import app.jobdetails.ScheduledJobViewModelFactory

/**
 * The job is fixed at construction, and every field of the UI state is read from it except the
 * vehicle warning, which also needs the driver.
 */
class ScheduledJobDetailsViewModel(val job: ScheduledJob) : BaseViewModel() {

    /**
     * Carries both map and screen states, so observers see Loading, then a MapState, then Success
     * with the UiState.
     */
    // Its getter keeps the JVM name of the base property, and getState() answers the same live data.
    override fun getState(): MutableLiveData<ScreenState> = state
    /**
     * A Kotlin property named state would compile to getState() and clash with the explicit
     * override above, so its getter is emitted as readState; the suppression lets a JvmName sit on
     * an overriding member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("readState")
    override val state = MutableStateLiveData<ScreenState>()

    /**
     * Most sections come as a visibility flag plus its data, so the fragment can hide a section
     * without testing for null or empty itself; nullable fields stay null when the job lacks the
     * value.
     */
    data class ScheduledJobDetailsUiState(
        val toolbarTitle: String,
        val passengerListVisible: Boolean,
        val passengersList: List<Passenger>,
        val accountViewVisible: Boolean,
        val accountName: String?,
        val vehicleViewVisible: Boolean,
        val vehicleModel: String?,
        val vehicleRegNumber: String?,
        val stopsList: List<Stop>,
        val specialInstructionsViewVisible: Boolean,
        val specialInstructionsList: List<SpecialInstruction>,
        val priceViewVisible: Boolean,
        val paymentTypeList: List<PaymentType>,
        val dateText: String,
        val serviceName: String?,
        val numberOfPassengers: Int?,
        val numberOfLargeBags: Int?,
        val numberOfRegularBags: Int?,
        val driverPrice: PriceByStatus?,
        val clientPrice: PriceByStatus?,
        val headerAlertList: ArrayList<AlertData>,
        val actionButtonVisible: Boolean,
        val actionButtonText: String?,
        @DrawableRes val actionButtonImageResId: Int?,
        @ColorRes val actionButtonImageColorResId: Int?,
        val allocateButtonVisible: Boolean,
        val bookingId: UUID,
        val jobType: JobType,
        val eta: Int?,
        val pickupDistance: Double?,
    )

    // map state
    sealed class MapState : ScreenState() {
        // Draws the job's stops as a route; it is also the fallback when a REGION job has no
        // usable region.
        class Route(val stops: List<Stop>) : MapState()
        // Holds the points decoded from the job's stored encoded polyline.
        class Region(val points: List<LatLng>) : MapState()
    }

    init {
        // Loading is requested before the coroutine starts, ahead of any map or success state.
        postState(ScreenState.Loading)

        launch {
            // The map state is set directly on the live data before the driver is awaited, so the
            // map can draw while the rest is still pending.
            state.value = loadMapState()

            // Suspends until the repository yields the driver; its only use below is the vehicle
            // comparison in the header alerts.
            val driver = driverRepository.awaitDriver()
            val uiState = ScheduledJobDetailsUiState(
                toolbarTitle = context.getString(
                    R.string.jobSlidingDetailsFragment_number,
                    job.number
                ),
                passengerListVisible = !job.passengers.isNullOrEmpty(),
                passengersList = job.passengers?.map {
                    // Each passenger is copied keeping id, name, position and type, with a fresh
                    // default Settings.
                    Passenger(
                        id = it.id,
                        name = it.name,
                        position = it.position,
                        type = it.type,
                        settings = Passenger.Settings(),
                    )
                } ?: emptyList(),
                accountViewVisible = !job.accountName.isNullOrEmpty(),
                accountName = job.accountName,
                vehicleViewVisible = job.vehicle != null,
                vehicleModel = job.vehicle?.model,
                vehicleRegNumber = job.vehicle?.regNumber,
                stopsList = job.stops,
                specialInstructionsViewVisible = job.specialInstructions.isNotEmpty(),
                specialInstructionsList = job.specialInstructions,
                priceViewVisible = (!job.paymentTypeList.isNullOrEmpty())
                    || job.driverPrice != null
                    || job.clientPrice != null,
                paymentTypeList = job.paymentTypeList?.map {
                    // Each payment type is rebuilt from name, code, kind and payInCar, with the
                    // other constructor arguments fixed to a zero BigDecimal, nulls, an empty
                    // string and Settings(false). A null list becomes empty; an empty list leaves
                    // priceViewVisible depending only on the two prices.
                    PaymentType(
                        it.name,
                        it.code,
                        BigDecimal.ZERO,
                        it.kind,
                        it.payInCar,
                        null,
                        "",
                        null,
                        PaymentType.Settings(false)
                    )
                }
                    ?: emptyList(),
                dateText = SimpleDateFormat(
                    context.getString(R.string.common_date_time_format),
                    Locale.getDefault(),
                ).format(job.date),
                serviceName = job.serviceName,
                numberOfPassengers = job.numberOfPassengers,
                numberOfLargeBags = job.numberOfLargeBags,
                numberOfRegularBags = job.numberOfRegularBags,
                driverPrice = job.driverPrice,
                clientPrice = job.clientPrice,
                headerAlertList = ArrayList<AlertData>().apply {
                    // Shown only when the job is as-directed and has a duration; the minutes are
                    // split into hours and remainder for common_time, e.g. 135 becomes 2 and 15.
                    if (job.asDirected && job.asDirectedMinutes != null) {
                        val hours = job.asDirectedMinutes!! / 60
                        val minutes = job.asDirectedMinutes!! % 60
                        add(
                            AlertData(
                                context.getString(
                                    R.string.jobDetails_alertBox_asDirected_format_text,
                                    context.getString(R.string.common_time, hours, minutes)
                                ),
                                AlertDialogConfig.AlertSeverity.INFO
                            )
                        )
                    }

                    // Each flag adds one INFO alert, so alerts appear in this order: as-directed,
                    // wait-and-return, destination unknown, then the vehicle warning.
                    if (job.waitAndReturn) {
                        add(
                            AlertData(
                                context.getString(R.string.jobDetails_alertBox_waitAndReturn),
                                AlertDialogConfig.AlertSeverity.INFO
                            )
                        )
                    }

                    if (job.destinationUnknown) {
                        add(
                            AlertData(
                                context.getString(R.string.jobDetails_alertBox_destinationUnknown),
                                AlertDialogConfig.AlertSeverity.INFO
                            )
                        )
                    }

                    // The vehicle check is opt-in through a stored setting that reads as false
                    // when absent.
                    val validateVehicle = AppPrefs.SettingsStore.getPreferences().getBoolean(
                        "VALIDATE_VEHICLE_ON_ALLOCATION",
                        false
                    )

                    // Warns only when both vehicles are known and equalByModelAndRegNumber returns
                    // false; a missing vehicle on either side yields no alert.
                    if (validateVehicle && driver.vehicle != null && job.vehicle != null
                        && !driver.vehicle!!.equalByModelAndRegNumber(job.vehicle)
                        ) {
                        add(
                            AlertData(
                                context.getString(R.string.jobDetails_alertBox_vehicle_are_different_text),
                                AlertDialogConfig.AlertSeverity.WARNING
                            )
                        )
                    }
                },
                actionButtonVisible = job.type in listOf(JobType.PREBOOKED, JobType.PREBOOK),
                actionButtonText = when (job.type) {
                    // PREBOOKED and PREBOOK are the only types with an action button. A PREBOOKED
                    // job gets the cancel text, decline icon and negative colour; a PREBOOK job
                    // gets prebook, accept and positive. Every other type gets null for all three.
                    JobType.PREBOOKED -> context.getString(R.string.scheduledJobsItem_cancel)
                    JobType.PREBOOK -> context.getString(R.string.scheduledJobsItem_prebook)
                    else -> null
                },
                actionButtonImageResId = when (job.type) {
                    JobType.PREBOOKED -> R.drawable.ic_job_recycler_item_decline
                    JobType.PREBOOK -> R.drawable.ic_job_recycler_item_accept
                    else -> null
                },
                actionButtonImageColorResId = when (job.type) {
                    JobType.PREBOOKED -> R.color.dialog_base_buttons_negative_icon
                    JobType.PREBOOK -> R.color.dialog_base_buttons_positive_icon
                    else -> null
                },
                allocateButtonVisible = job.type == JobType.PREBOOKED && job.allowEarlyPrebookAllocation,
                bookingId = job.id,
                jobType = job.type,
                eta = job.etaToPickup,
                pickupDistance = job.distanceToPickup
            )
            // Success is posted only after every field has been built, so observers receive the UI
            // state whole.
            postState(ScreenState.Success(uiState))
        }
    }

    /**
     * REGION jobs try a stored region first; every other display type draws the stops.
     */
    private suspend fun loadMapState(): MapState {
        val state: MapState
        state = when (job.routeDisplayType) {
            ScheduledJob.RouteDisplayType.REGION -> {
                val stateRegion =
                    DatabaseHolder.getDatabase().loadJobRegion(job.id)
                // The database call answers with a ScreenState; only a Success whose data is a
                // String counts as a region, and any other state or data type gives null.
                val region: String? = when (stateRegion) {
                    is ScreenState.Success<*> -> stateRegion.data as? String
                    else -> null
                }

                // Without a region the REGION job falls back to the stops route instead of showing
                // no map state.
                if (region != null) {
                    // PolyUtil decodes the encoded-polyline string into LatLng points.
                    val points = PolylineDecoder.decode(region).toList()
                    MapState.Region(points)
                } else {
                    MapState.Route(job.stops)
                }
            }
            else -> MapState.Route(job.stops)
        }
        // The chosen state is logged at warning level on every load.
        Logger.logWarning("routeDisplayType: ${job.routeDisplayType}, map state = $state")
        return state
    }

    /** Builds the view model for the scheduled job in the fragment's arguments. */
    class Factory(private val fragment: ScheduledJobDetailsFragment) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted; whatever the delegate factory returns is cast to the
         * requested T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ScheduledJobViewModelFactory(fragment).invoke() as T
    }
}
