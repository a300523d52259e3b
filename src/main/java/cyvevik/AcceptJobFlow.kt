/*
 * Maps each Booking from the upstream flow into one AcceptJobUiState and passes it downstream.
 * Collecting this flow collects the upstream through a private collector, so nothing runs until
 * collection starts. Each state combines the booking's settings, stops, price and allocation info
 * with the view model's hasMap flag and the current distance unit preference.
 */
package cyvevik

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel.AcceptJobUiState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import util.BooleanUtils
import app.core.AppPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import providers.ComponentHolder
import stops.StopUtils
import kotlin.collections.any

class AcceptJobFlow(
    private val upstream: Flow<Booking>,
    private val viewModel: AcceptJobViewModel
) : Flow<AcceptJobUiState> {
    /**
     * Every collect starts a new upstream collection with its own collector, so two downstream
     * collectors cause two upstream collections.
     */
    override suspend fun collect(collector: FlowCollector<AcceptJobUiState>) {
        upstream.collect(AcceptJobFlowCollector(collector, viewModel))
    }

    private class AcceptJobFlowCollector(
        private val collector: FlowCollector<AcceptJobUiState>,
        private val viewModel: AcceptJobViewModel
    ) : FlowCollector<Booking> {
        override suspend fun emit(value: Booking) {
            // value.run lets booking members such as settings, stops and firstStop be used
            // unqualified while the whole state is built before anything is emitted.
            val uiState: AcceptJobUiState = value.run {
                val acceptance: Booking.Settings.Acceptance? = settings.acceptance
                // hasMap is true only when the acceptance flag (passed through
                // BooleanUtils.orFalse because acceptance or the flag may be null) and the view
                // model's hasMap are both true.
                AcceptJobUiState(
                    isOffer = isOffer(),
                    isDeclineAllowed = settings.decline.allowed,
                    hasStops = stops.any(),
                    isArrivedAllowed = StopUtils.isAllowedToArrive(firstStop),
                    hasMap = BooleanUtils.orFalse(acceptance?.isMapRequiredForSimpleDetails) && viewModel.hasMap,
                    quanetroData = QuanetroData.from(allocationInfo, price?.getDriverPrice(status)?.price),
                    journeyDetails = allocationInfo?.let { AcceptJobViewModel.JourneyDetails(it, AppPrefs.Units.Distance.current()) },
                    distinctAddresses = if (shouldDisplayStopsOnSimpleOrShortJobScreen()) {
                        // Addresses are built only when shouldDisplayStopsOnSimpleOrShortJobScreen
                        // returns true. DETAILS gets none.
                        when (acceptance?.type) {
                            Booking.Settings.Acceptance.Type.DETAILS -> null
                            // A missing acceptance type is handled like SHORT and SIMPLE: only the
                            // first stop's single-line address is set, as phonePickup.
                            null,
                            Booking.Settings.Acceptance.Type.SHORT,
                            Booking.Settings.Acceptance.Type.SIMPLE -> {
                                AcceptJobViewModel.StopsAddresses(
                                    phonePickup = firstStop.address.format(isDisplayShortCaption, multiline = false),
                                    pickup = null,
                                    dropOff = null,
                                )
                            }
                            // SIMPLE_PICKUP_DROP_OFF fills all three fields: the first stop as
                            // phonePickup, the destination text as pickup, and a "+N" count of
                            // further stops as dropOff.
                            Booking.Settings.Acceptance.Type.SIMPLE_PICKUP_DROP_OFF -> {
                                AcceptJobViewModel.StopsAddresses(
                                    phonePickup = firstStop.address.format(isDisplayShortCaption, multiline = false),
                                    pickup = when {
                                        // Destination unknown, and as directed with a single stop,
                                        // both show the same destination-unknown text instead of
                                        // an address.
                                        isDestinationUnknown -> ComponentHolder.context().getString(R.string.jobDetails_alertBox_destinationUnknown)
                                        isAsDirected && stops.size == 1 -> ComponentHolder.context().getString(R.string.jobDetails_alertBox_destinationUnknown)
                                        else -> if (isWaitAndReturn) {
                                            // For wait and return the stop before the last one is
                                            // shown, e.g. index 2 of 4 stops. With two or fewer
                                            // stops pickup stays null.
                                            if (stops.size > 2) stops[stops.size - 2].address.format(isDisplayShortCaption, multiline = false) else null
                                        } else lastStop.address.format(isDisplayShortCaption, multiline = false)
                                    },
                                    dropOff = when {
                                        // Branch order matters. Destination unknown with 3 stops
                                        // gives "+2". Wait and return with 5 stops gives "+2" and
                                        // null at 3 or fewer. Otherwise 4 stops give "+2" and 2 or
                                        // fewer give null.
                                        isDestinationUnknown && stops.size > 1 -> "+${stops.size - 1}"
                                        isWaitAndReturn -> if (stops.size > 3) "+${stops.size - 3}" else null
                                        stops.size > 2 -> "+${stops.size - 2}"
                                        else -> null
                                    }
                                )
                            }
                        }
                    } else null,
                    additionalAcceptanceInfo = when (acceptance?.type) {
                        // Only SIMPLE_PICKUP_DROP_OFF yields extra text. A missing type and every
                        // other type give null, and the when lists each type, so it needs no else.
                        null -> null
                        Booking.Settings.Acceptance.Type.SIMPLE -> null
                        Booking.Settings.Acceptance.Type.DETAILS -> null
                        Booking.Settings.Acceptance.Type.SHORT -> null
                        Booking.Settings.Acceptance.Type.SIMPLE_PICKUP_DROP_OFF -> when {
                            // As directed takes precedence over wait and return. Minutes are split
                            // into hours and remainder, e.g. 125 gives 2 and 5 for common_time,
                            // which is then wrapped in the as-directed format. Null minutes fall
                            // back to the plain as-directed text.
                            isAsDirected -> journey.asDirectedMinutes?.let { minutes ->
                                ComponentHolder.context().getString(
                                    R.string.jobDetails_alertBox_asDirected_format_text, ComponentHolder.context().getString(
                                        R.string.common_time, minutes/60, minutes%60))
                            } ?: ComponentHolder.context().getString(R.string.jobDetails_alertBox_asDirected_text)
                            isWaitAndReturn -> ComponentHolder.context().getString(R.string.jobDetails_alertBox_waitAndReturn)
                            else -> null
                        }
                    }
                )
            }

            // Suspends until the downstream collector has handled the state, so the next booking
            // is mapped only afterwards.
            collector.emit(uiState)
        }
    }
}
