/*
 * Loads one bid by id and turns it into a single UiState for the bid details screen. The view
 * model posts Loading at once, then after a half-second pause asks the bid repository for the
 * bid's status. A Success payload is read as BidDetails and mapped field by field, with strings
 * resolved from the application context, while any other state is posted unchanged. Factory reads
 * the bid id from the fragment's arguments, so the fetch starts as soon as the view model is
 * created.
 */
package bid.viewmodel

import app.alert.AlertData
import app.ui.click.AlertDialogConfig.AlertSeverity
import app.common.formatDistance
import app.util.isTrue
import app.repository.BidRepositoryHolder
import app.viewmodel.BaseViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BidDetails
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.PriceByStatus
import com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.delay
import providers.ComponentHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * Holds only the bid id; all work happens in init, so each instance loads its bid once and no
 * method here reloads it.
 */
class BidDetailsViewModel(private val bidId: UUID) : BaseViewModel() {

    /**
     * Flat snapshot of everything the details screen binds; it is built positionally below, so
     * adding or reordering parameters means updating that call in the same order.
     */
    data class UiState(
        val toolbarTitle: String,
        val passengerListVisible: Boolean,
        val accountViewVisible: Boolean,
        val accountName: String?,
        val driverPrice : PriceByStatus?,
        val clientPrice: PriceByStatus?,
        val priceExtraVisible: Boolean,
        val stopsList: List<Stop>,
        val paymentTypeList: List<PaymentType>,
        val specialInstructionsViewVisible: Boolean,
        val specialInstructionsList: List<SpecialInstruction>,
        val dateText: String,
        val serviceName: String?,
        val numberOfPassengers: Int?,
        val numberOfLargeBags: Int?,
        val numberOfRegularBags: Int?,
        val priceLayoutVisible: Boolean,
        val priceLayoutText: String?,
        val headerAlertList: ArrayList<AlertData>,
        val pickupDistanceText: String?,
        val journeyDistanceText: String?,
        val actionButtonVisible: Boolean,
        val actionButtonText: String,
        val actionButtonImageResId: Int,
        val actionButtonImageColorResId: Int)

    init {
        postState(ScreenState.Loading)
        launch {
            // The pause runs before the fetch, so the Loading state stays posted for at least half
            // a second.
            delay(500L)
            var state = BidRepositoryHolder.getBidRepository().fetchBidStatus(bidId)
            if (state is ScreenState.Success<*>)
                state = with(ComponentHolder.getContext()) {
                    // A Success here must carry BidDetails; any other payload makes the safe cast
                    // yield null and the !! throw inside the coroutine.
                    val bid = (state.data as? BidDetails)!!
                    val toolbarTitle = getString(R.string.jobSlidingDetailsFragment_number, bid.number)
                    // The account view shows only for a non-null, non-empty account name;
                    // accountName itself is passed through even when the view is hidden.
                    val accountViewVisible = bid.accountName.isNullOrEmpty().not()
                    val accountName = bid.accountName
                    val driverPrice = bid.getDriverPrice()
                    val clientPrice = bid.getClientPrice()
                    val stopsList = bid.stops
                    val specialInstructionsViewVisible = bid.specialInstructions.isNotEmpty()
                    val specialInstructionsList = bid.specialInstructions
                    val paymentTypeList = bid.paymentTypes
                    // ASAP bids show the ASAP label; other bids format bid.date with the pattern
                    // from resources in the device's default locale.
                    val dateText = when {
                        bid.asap.isTrue -> getString(R.string.common_asap)
                        else -> SimpleDateFormat(getString(R.string.common_date_time_format), Locale.getDefault()).format(bid.date)
                    }
                    val serviceName = bid.serviceName

                    val numberOfPassengers = bid.numberOfPassengers
                    val numberOfLargeBags = bid.numberOfLargeBags
                    val numberOfRegularBags = bid.numberOfRegularBags
                    // Price layout visibility and text both come from the driverPrice property,
                    // separately from getDriverPrice() used for driverPrice above.
                    val priceLayoutVisible = bid.driverPrice != null
                    val priceLayoutText = bid.driverPrice
                    // A null distance leaves the text null; otherwise the value is widened to
                    // Double before formatting.
                    val pickupDistanceText = bid.pickupDistance?.toDouble()?.formatDistance()
                    val journeyDistanceText = bid.journeyDistance?.toDouble()?.formatDistance()

                    // Alerts are appended in a fixed order (as-directed, wait-and-return,
                    // destination unknown), each with INFO severity.
                    val headerAlertList = ArrayList<AlertData>()

                    // Needs both the flag and a minute count; the minutes are split into hours and
                    // remainder, so 135 gives 2 and 15 for the time pattern.
                    if (bid.asDirected && bid.asDirectedMinutes != null) {
                        val formattedTime = getString(R.string.common_time, bid.asDirectedMinutes / 60, bid.asDirectedMinutes % 60)
                        val text = getString(R.string.jobDetails_alertBox_asDirected_format_text, formattedTime)
                        headerAlertList.add(AlertData(text, AlertSeverity.INFO))
                    }
                    if (bid.waitAndReturn) {
                        val text = getString(R.string.jobDetails_alertBox_waitAndReturn)
                        headerAlertList.add(AlertData(text, AlertSeverity.INFO))
                    }
                    if (bid.destinationUnknown) {
                        val text = getString(R.string.jobDetails_alertBox_destinationUnknown)
                        headerAlertList.add(AlertData(text, AlertSeverity.INFO))
                    }

                    // The action button always uses the bid label, accept icon and tint, whatever
                    // the bid's details.
                    val actionButtonText = getString(R.string.bidsRecyclerFragment_bidButton)
                    val actionButtonImageResId = R.drawable.ic_job_recycler_item_accept
                    val actionButtonImageColorResId = R.color.job_sliding_fragment_action_button_icon_tint

                    // Positional arguments: passengerListVisible and priceExtraVisible are always
                    // false here and actionButtonVisible is always true.
                    ScreenState.Success(
                        UiState(
                            toolbarTitle,
                            false,
                            accountViewVisible,
                            accountName,
                            driverPrice,
                            clientPrice,
                            false,
                            stopsList,
                            paymentTypeList,
                            specialInstructionsViewVisible,
                            specialInstructionsList,
                            dateText,
                            serviceName,
                            numberOfPassengers,
                            numberOfLargeBags,
                            numberOfRegularBags,
                            priceLayoutVisible,
                            priceLayoutText,
                            headerAlertList,
                            pickupDistanceText,
                            journeyDistanceText,
                            true,
                            actionButtonText,
                            actionButtonImageResId,
                            actionButtonImageColorResId
                        )
                    )
                }
            postState(state)
        }

    }

    /** Builds the view model for the bid a fragment's ARG_BID_ID names. */
    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        /**
         * The bid id must be stored as a Serializable UUID under ARG_BID_ID; without arguments
         * requireArguments throws, and a missing key makes the cast fail. The unchecked cast
         * assumes the requested class is BidDetailsViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BidDetailsViewModel(fragment.requireArguments().getSerializable("ARG_BID_ID") as UUID) as T
    }
}
