/*
 * Builds the details shown in the finish-job dialog for this flavour. publishDetails gathers the
 * price title, the payment text, the next-status text and the button text from the static helpers
 * on FinishJobDialogViewModel. It adds a red or green colour and the flag for changing the payment
 * type. All of this is posted as one CylatraDetailsOnFinish state. getAlreadyPaidText overrides
 * the base caption so that a payment already made by POS gets its own wording.
 */
package com.telsaria.taxi.mobile.driver.cylatra.ui.job.finish.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Price
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishJobDialogViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString as formattedStringForKey
import java.util.UUID

class CylatraFinishJobDialogViewModel(
	jobId: UUID
) : FinishJobDialogViewModel(jobId) {

	sealed class State : ScreenState() {
		class CylatraDetailsOnFinish(
			val header: String?,
			val colorRes: Int,
			val priceDescription: String,
			val paymentDescription: String?,
			val changePaymentTypeAvailable: Boolean,
			val statusText: String?,
			val actionText: String?
		) : State()
	}

	/**
	 * Picks the POS-success caption when any POS payment is already paid, and otherwise the
	 * generic already-paid notice. Neither string takes format arguments.
	 */
	override fun getAlreadyPaidText(price: Price): String {
		return if (price.isAnyPaymentPOSAlreadyPaid) {
			formattedStringForKey(
				arguments = emptyArray<Any>(),
				resId = R.string.finishJobDialog_posPaymentSuccessPriceCaption
			)
		} else {
			formattedStringForKey(
				arguments = emptyArray<Any>(),
				resId = R.string.jobDetails_alertBox_payment_notifyAlreadyPaid
			)
		}
	}

	override fun publishDetails(
		booking: Booking,
		nextStatus: DriverStatus,
		driverSettings: DriverSettings
	) {
		val header = FinishJobDialogViewModel.getPriceTitle(booking)
		// A booking without a price is not expected at this point. Throwing here stops the dialog
		// from being built with missing payment data.
		val price = booking.price ?: throw IllegalStateException("Price must be not null on finish job")
		// Payment taken in the car is shown in red and any other payment in green. Because
		// payInCar is matched as true/false, it must be a non-null Boolean.
		val colorRes = when (price.mainPaymentType.payInCar) {
			true -> R.color.primary_color_red
			false -> R.color.primary_color_green
		}
		val priceDescription = getDescriptionText(booking)
		val paymentDescription = FinishJobDialogViewModel.getPaymentText(booking)
		val changePaymentTypeAvailable = booking.isChangePaymentTypeAvailable()
		val statusText = FinishJobDialogViewModel.getNextStatusText(nextStatus, driverSettings)
		val finishButtonText = FinishJobDialogViewModel.getFinishButtonText(nextStatus, driverSettings)
		// Every field goes out in one posted state, so the dialog never shows a mix of old and new
		// values.
		screenState.post(
			State.CylatraDetailsOnFinish(
				header,
				colorRes,
				priceDescription,
				paymentDescription,
				changePaymentTypeAvailable,
				statusText,
				finishButtonText
			)
		)
	}
}
