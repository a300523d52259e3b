/*
 * Implements one Function1 callback that dispatches on caseId to one of three receivers. Case 0
 * renders a BookingDetailsBottomSheet from each ScreenState. Case 1 handles a Bluetooth device
 * picked in SelectBluetoothDeviceFragment. Any other id closes an EditDriverNotesDialog once its
 * state reaches Success. Each case casts both the receiver and p1 to its own types, so the caller
 * must pair caseId with the matching receiver and value type. In case 0, a Success carrying a
 * UiState drives every section of the sheet and header, each shown or hidden by its own flag.
 */
package app.bookingdetails

import android.os.Bundle
import android.view.View
import app.common.BuildVersionUtils
import app.common.getFragmentColor
import app.common.showMessageRes
import providers.ComponentHolder
import app.dialogs.EditDriverNotesDialog
import app.jobhistory.JobHistoryDetailsViewModel
import logging.Logger
import app.resources.Price2
import app.ui.list.BaseLayoutFragment
import bluetooth.BluetoothDeviceItem
import app.ui.start.SelectBluetoothDeviceFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PassengerListView
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PriceView
import com.telsaria.taxi.mobile.driver.ui.job.details.views.bindPassengers
import com.telsaria.taxi.mobile.driver.ui.job.details.views.SpecialInstructionsView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class JobDetailsCallback(
    private val receiver: BaseLayoutFragment,
    private val caseId: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val receiver = receiver as BookingDetailsBottomSheet
                val t = p1 as ScreenState
                // Every state is logged at warning level before it is handled.
                Logger.logW("state = $t")
                when (t) {
                    is ScreenState.Loading -> {
                        // Loading only shows the progress overlay; Error and Success hide it
                        // again.
                        receiver.baseSlidingBinding.progressLayout.showProgress()
                    }
                    is ScreenState.Error -> {
                        receiver.hideProgress()
                        showMessageRes(R.string.jobHistoryDetailsFragment_loadFailure, receiver)
                        // After the failure message, a back press is dispatched, so a load error
                        // closes the screen.
                        receiver.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    is ScreenState.Success<*> -> {
                        receiver.hideProgress()
                        val headerBinding = receiver.bottomSheetHeaderBinding
                        // These header sections are made visible on any Success, even when the
                        // data is not a UiState.
                        headerBinding.serviceLuggageInfoView.visibility = View.VISIBLE
                        headerBinding.dateLayout.visibility = View.VISIBLE
                        headerBinding.alertListContainer.visibility = View.VISIBLE
                        headerBinding.priceLayout.visibility = View.VISIBLE
                        val data = t.data
                        (data as? JobHistoryDetailsViewModel.UiState)?.let { ui ->
                            val stopsList = ui.stopsList
                            val bottomBinding = receiver.baseSlidingBinding
                            bottomBinding.toolbarTitle.text = ui.toolbarTitle
                            val passengerView: PassengerListView = bottomBinding.passengerListView
                            // Each section follows the same pattern: visibility comes from its
                            // flag, and content is bound only when the section is visible, so a
                            // hidden section keeps whatever it showed before.
                            passengerView.visibility = if (ui.passengerListVisible) View.VISIBLE else View.GONE
                            if (passengerView.visibility == View.VISIBLE)
                                with(passengerView) {
                                    // The action button opens a PassengerMenuDialog built from
                                    // this same UiState.
                                    setActionButtonOnClickListener(BookingArgsBuilder(receiver, ui))
                                    // Phone numbers are never shown; actions are always shown
                                    // exactly when client chat history is enabled.
                                    bindPassengers(
                                        passengers = ui.passengersList,
                                        showPhoneNumbers = false,
                                        alwaysShowActions = ui.clientChatHistoryEnabled
                                    )
                                }
                            val vehicleInfoView = bottomBinding.vehicleView
                            vehicleInfoView.visibility = if (ui.vehicleViewVisible) View.VISIBLE else View.GONE
                            if (vehicleInfoView.visibility == View.VISIBLE) {
                                val vehicleBinding = vehicleInfoView.binding
                                vehicleBinding.vehicleInfoModel.text = ui.vehicleModel
                                vehicleBinding.vehicleInfoRegNumber.text = ui.vehicleRegNumber
                            }
                            val accountView = bottomBinding.accountView
                            accountView.visibility = if (ui.accountViewVisible) View.VISIBLE else View.GONE
                            if (accountView.visibility == View.VISIBLE) {
                                accountView.setAccountName(ui.accountName)
                            }
                            val privateNotesView: SpecialInstructionsView =
                                bottomBinding.specialInstructionsView
                            privateNotesView.visibility =
                                if (ui.specialInstructionsViewVisible) View.VISIBLE else View.GONE
                            if (privateNotesView.visibility == View.VISIBLE) {
                                privateNotesView.setInstructions(ui.specialInstructionsList)
                            }
                            val priceView = bottomBinding.priceView
                            // Driver price, client price and payment types are bound on every
                            // Success, whatever the extras flag says.
                            priceView.bindPrices(
                                driverPrice = ui.driverPrice,
                                clientPrice = ui.clientPrice,
                                payments = ui.paymentTypeList, res = receiver.resources
                            )
                            if (ui.priceExtraVisible) {
                                ComponentHolder.get()
                                // Extras are filled from ui.price into a fresh Price2; when
                                // priceExtraVisible is false they are hidden instead.
                                PriceView.updateExtras(
                                    priceView, Price2(),
                                    ui.price
                                )
                            } else {
                                priceView.hideExtras()
                            }
                            val stopListView = bottomBinding.stopListView
                            stopListView.populateStops(stopsList)
                            // When the layout has a bottom sheet, a saved state is applied once
                            // and then cleared. For example, a saved STATE_EXPANDED is restored on
                            // the first Success, and later Successes keep whatever state the user
                            // left.
                            bottomBinding.bottomSheetLayout?.let { t ->
                                BottomSheetBehavior.from(t).also {
                                    it.setState(
                                        receiver.savedVisibility ?: it.state
                                    )
                                }
                                receiver.savedVisibility = null
                            }
                            val headerBinding = receiver.bottomSheetHeaderBinding
                            val priceLayout = headerBinding.priceLayout
                            // Outline shadow colours need API 28, so older devices skip them.
                            headerBinding.root.also { t ->
                                if (BuildVersionUtils.isApi28OrAbove()) {
                                    t.setOutlineAmbientShadowColor(receiver.getFragmentColor(R.color.primary_color))
                                    t.setOutlineSpotShadowColor(receiver.getFragmentColor(R.color.primary_color))
                                }
                            }
                            headerBinding.dateTextView.text = ui.dateText
                            headerBinding.serviceLuggageInfoView.setLuggageInfo(
                                serviceTitle = ui.serviceName,
                                passengerCount = ui.numberOfPassengers,
                                largeBagsCount = ui.numberOfLargeBags,
                                regularBagsCount = ui.numberOfRegularBags
                            )
                            // Every Success replaces the AlertListFragment in the container. The
                            // alerts go into an ArrayList because the Bundle needs a Serializable
                            // value.
                            receiver.childFragmentManager.beginTransaction().also { transaction ->
                                transaction.replace(
                                    R.id.alertListFragmentContainer,
                                    AlertListFragment().apply {
                                        arguments = Bundle().apply {
                                            putSerializable(
                                                "ARG_ALERT_LIST",
                                                ArrayList(ui.headerAlertList)
                                            )
                                        }
                                    },
                                    null
                                )
                                // commitAllowingStateLoss does not throw if the fragment's state
                                // has already been saved, which commit would; the replacement can
                                // then be lost on restore.
                                transaction.commitAllowingStateLoss()
                            }
                            // This can hide priceLayout again after it was made visible above. For
                            // example, priceLayoutVisible = false leaves the header without a
                            // price at the end of the same pass.
                            priceLayout.visibility = if (ui.priceLayoutVisible) View.VISIBLE else View.GONE
                            if (priceLayout.visibility == View.VISIBLE) {
                                headerBinding.priceTextView.text = ui.priceLayoutText
                            }
                            // The same stops list goes to both stopListView and showStops.
                            receiver.showStops(stopsList, false)
                        }
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // Case 1: p1 must be the picked BluetoothDeviceItem.
                val receiver = receiver as SelectBluetoothDeviceFragment
                val t = p1 as BluetoothDeviceItem
                with(receiver.viewModel) {
                    // Automatic pairing is turned off and discovery is stopped before the chosen
                    // device is handled.
                    autoPair = false
                    receiver.stopDiscovery()
                    t.device.let { device ->
                        if (deviceType == BluetoothDeviceType.Quanetro) {
                            onDeviceSelected(device)
                        } else {
                            pairOtherDevices(device)
                        }
                    }
                }
            }
            else -> {
                // For any other caseId, the receiver must be an EditDriverNotesDialog and p1 a
                // ScreenState.
                val receiver = receiver as EditDriverNotesDialog
                val t = p1 as ScreenState
                Logger.logI("State = $t")
                // Only Success dismisses the dialog; Loading and Error leave it open.
                when (t) {
                    is ScreenState.Success<*> -> {
                        receiver.dismissDialog()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
