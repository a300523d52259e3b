/*
 * Keeps an up-to-date snapshot of stop radii in radii by combining the driver-settings flow with
 * the active-booking flow. Each paired emission is turned into a fresh StopRadiiContext by the
 * collector. Collection starts in init only when the version name lacks "master", so on other
 * builds radii is never assigned.
 */
package app.routemap

import app.core.AppPrefs
import app.repository.BookingRepositoryHolder
import app.repository.BookingUseCases
import app.repository.PaymentsRepositoryHolder2
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlin.text.contains

class StopRadiusViewModel : BaseViewModel() {
	/**
	 * Replaced as a whole on each emission, never mutated. Reading it before the first pair
	 * arrives throws UninitializedPropertyAccessException.
	 */
	lateinit var radii : StopRadiiContext

	init {
		// The false argument is ignoreCase, so "Master" would not match.
		if (!AppPrefs.BuildInfo.versionName.contains("master", false))
			launch {
				// combine waits for one value from each flow, then re-emits the latest pair
				// whenever either side changes. Null bookings are dropped before pairing.
				PaymentsRepositoryHolder2.paymentsRepository.observeDriverSettings().combine(
					BookingRepositoryHolder.getBookingRepository().let { it.observeActiveBookings().filterNotNull() },
					{ settings, booking -> settings to booking }
				)
					.collect(StopRadiiCollector(this@StopRadiusViewModel))
			}
	}
	data class StopRadiiContext(
		val booking: Booking,
		val radiusAtPickUp: Double,
		val radiusOutOfPickup: Double,
		val radiusFarawayFromPickUp: Double,
		val radiusStopAndWait: Double,
		val radiusResumeJourney: Double,
		val radiusManualSW: Double,
		val radiusAtDropOff: Double,
		val radiusDropIn5: Double,
		val finishAllowanceMinRadius: Double,
		val finishAllowanceMaxRadius: Double,
		val radiusAwayFromDrop: Double
	)

	private class StopRadiiCollector(private val viewModel: StopRadiusViewModel) : FlowCollector<Pair<DriverSettings, Booking>> {
		override suspend fun emit(value: Pair<DriverSettings, Booking>) {
			val settings = value.first
			val booking = value.second
			// Inside this block, priteLorSettings and getRadiusFarawayFromPickUp are resolved
			// against settings.
			with (settings) {
				// The minimum finish-allowance radius skips radii of zero or less, but the maximum
				// does not; both fall back to 0.0 on an empty list. For example, radii 0, 50 and
				// 200 give 50 and 200.
				viewModel.radii = StopRadiiContext(
					booking,
					priteLorSettings.radiusAtPickUp,
					priteLorSettings.radiusOutOfPickUp,
					getRadiusFarawayFromPickUp(booking),
					priteLorSettings.radiusStopAndWait,
					priteLorSettings.radiusResumeJourney,
					getRadiusFarawayFromPickUp(booking),
					priteLorSettings.radiusAtDropOff,
					priteLorSettings.radiusDropIn5,
					booking.settings.finishAllowances.filter { it.radius > 0 }.minByOrNull { it.radius }
						?.radius ?: 0.0,
					booking.settings.finishAllowances.maxByOrNull { it.radius }?.radius ?: 0.0,
					priteLorSettings.radiusAtDropOff
				)
			}
		}
	}
}
