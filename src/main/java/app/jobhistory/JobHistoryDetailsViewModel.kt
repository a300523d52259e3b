/*
 * Loads one past job's details once, when the view model is created, and turns them into a single
 * UiState for the details screen. The init coroutine posts Loading, waits, and then asks the
 * driver status repository for the job. On Success it derives visibility flags, formatted texts,
 * an alert list and price fields, then posts them as ScreenState.Success. Any other result is
 * posted as it came. Client chat history needs a second, suspending lookup of driver settings, and
 * that lookup runs only for closed jobs.
 */
package app.jobhistory

import app.alert.AlertData
import app.repository.DriverStatusRepositoryHolder
import app.repository.PaymentsRepositoryHolder2 as PaymentsRepositoryHolder
import app.resources.ResourceStrings
import app.ui.click.AlertDialogConfig
import app.util.isTrue
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryDetails
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryPrice
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.PriceByStatus
import com.telsaria.taxi.mobile.driver.db.data.SpecialInstruction
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtJobHistoryDetails
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.delay
import providers.ComponentHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * jobId selects the job whose history details are loaded, and it stays fixed for the life of the
 * view model.
 */
class JobHistoryDetailsViewModel(
    private val jobId: UUID
): BaseViewModel() {

    /**
     * Holds a ready-to-render snapshot of one job. displayPhoneNumber is never passed below, so it
     * is always true in the states this class posts.
     */
    data class UiState(
        val toolbarTitle: String,
        val passengerListVisible: Boolean,
        val passengersList: List<Passenger>,
        val displayPhoneNumber: Boolean = true,
        val clientChatHistoryEnabled: Boolean,
        val accountViewVisible: Boolean,
        val accountName: String?,
        val vehicleViewVisible: Boolean,
        val vehicleModel: String?,
        val vehicleRegNumber: String?,
        val stopsList: List<Stop>,
        val specialInstructionsViewVisible: Boolean,
        val specialInstructionsList: List<SpecialInstruction>,
        val paymentTypeList: List<PaymentType>,
        val dateText: String,
        val serviceName:String?,
        val numberOfPassengers:Int?,
        val numberOfLargeBags:Int?,
        val numberOfRegularBags:Int?,
        val priceLayoutVisible: Boolean,
        val priceLayoutText: String?,
        val headerAlertList: ArrayList<AlertData>,
        val driverPrice: PriceByStatus?,
        val clientPrice: PriceByStatus?,
        val priceExtraVisible: Boolean,
        val extHistory: ExtJobHistoryDetails?,
        val price: JobHistoryPrice,
        val bookingId: UUID,
        val lastStopId: UUID?,
        val bookingStatus: JobStatus,
        val isDelivery:Boolean
    )

    /**
     * Runs once per instance, and nothing else in this class reloads the job.
     */
    init {
        launch {
            postState(ScreenState.Loading)
            // Keeps the Loading state posted for at least 500 ms before the repository call
            // starts.
            delay(500)

            // Only a Success result is unpacked here, and every other state goes to the else
            // branch.
            DriverStatusRepositoryHolder.driverStatusRepository.loadDriverStatus(jobId).let { screenState ->
                if (screenState is ScreenState.Success<*>) {
                    // The Success payload must be a JobHistoryDetails, because a null or any other
                    // type throws at this cast.
                    val job = (screenState.data as? JobHistoryDetails)!!
                    val res = ComponentHolder.getComponent()

                    // The toolbar title is the job number inserted into a string resource.
                    val detailsTitle = res.getString(R.string.jobSlidingDetailsFragment_number, job.number)
                    val passengerListVisible = job.passengers.isNotEmpty()
                    val passengersList = job.passengers
                    // Chat history is offered only for FINISHED, CANCELLED or CANCELLED_ON_ARRIVAL
                    // jobs. For any other status takeIf yields null, the settings lookup is
                    // skipped and the value falls back to false. For a closed job, the driver's
                    // enableClientChatHistory setting from the suspending awaitDriver call
                    // decides.
                    val clientChatHistoryEnabled = job.status.let {
                        it == JobStatus.FINISHED || it == JobStatus.CANCELLED || it == JobStatus.CANCELLED_ON_ARRIVAL
                    }.takeIf { it }?.let {
                        PaymentsRepositoryHolder.getPaymentsRepository().awaitDriver().settings?.enableClientChatHistory.isTrue()
                    } ?: false
                    val account = job.account
                    // The account row shows only when an account exists and its name is non-empty.
                    val accountViewVisible = !account?.name.isNullOrEmpty()
                    val accountName = account?.name
                    val specialInstructionsViewVisible = job.specialInstructions.isNotEmpty()
                    val specialInstructionsList = job.specialInstructions
                    // The vehicle row depends only on the vehicle object being present, so it can
                    // show while the model or registration number is null.
                    val vehicleViewVisible = job.vehicle != null
                    val vehicleModel = job.vehicle?.model
                    val vehicleRegNumber = job.vehicle?.regNumber
                    val stops = job.stops
                    val paymentTypeList = job.price.paymentTypes
                    val driverPrice = job.price.driverPriceByStatus
                    val clientPrice = job.price.clientPriceByStatus
                    val priceExtraVisible = job.price.extras.isNotEmpty()
                    val extHistory = job.extHistory
                    val bookingStatus = job.status
                    // The pattern comes from resources and is applied with the device's default
                    // locale, so month and day names follow that locale.
                    val dateText = SimpleDateFormat(
                        res.getString(R.string.common_full_date_time_format),
                        Locale.getDefault(),
                    ).format(job.date)
                    val serviceName = job.service?.name
                    val NumberOfPassengers = job.numberOfPassengers
                    val NumberOfLargeBags = job.numberOfLargeBags
                    val NumberOfRegularBags = job.numberOfRegularBags

                    //special alert info
                    val alertList = arrayListOf<AlertData>()
                    // lineJob is nullable, so both true and null add the alert and only an
                    // explicit false suppresses it. The same rule holds for waitAndReturn and
                    // destinationUnknown below.
                    if (job.lineJob != false) alertList.add(
                        AlertData(
                            res.getString(R.string.jobHistoryDetailsFragment_lineJob),
                            AlertDialogConfig.AlertSeverity.INFO
                        )
                    )
                    // This alert is added only when a minute count is present. The count is split
                    // into hours and minutes, so 135 becomes 2 and 15 for the time string.
                    job.asDirectedMinutes?.let {
                        alertList.add(
                            AlertData(
                                res.getString(
                                    R.string.jobDetails_alertBox_asDirected_format_text,
                                    ComponentHolder.getComponent().getString(
                                        R.string.common_time,
                                        it / 60,
                                        it % 60
                                    )
                                ),
                                AlertDialogConfig.AlertSeverity.INFO
                            )
                        )
                    }
                    // A null waitAndReturn also adds this alert.
                    if (job.waitAndReturn != false) alertList.add(
                        AlertData(
                            res.getString(R.string.jobDetails_alertBox_waitAndReturn),
                            AlertDialogConfig.AlertSeverity.INFO
                        )
                    )
                    if (job.destinationUnknown != false) alertList.add(
                        AlertData(
                            res.getString(R.string.jobDetails_alertBox_destinationUnknown),
                            AlertDialogConfig.AlertSeverity.INFO
                        )
                    )

                    // The price block shows if either price exists, and its text prefers the
                    // driver price. For example, a null driver price with a client price set shows
                    // the client price.
                    val priceLayoutVisible = job.price.driverPrice != null || job.price.clientPrice != null
                    val priceLayoutText = job.price.driverPrice ?: job.price.clientPrice

                    val bookingId = job.id
                    // Scans from the end to find the last stop marked as drop-off, and gives null
                    // when no stop is a drop-off.
                    val lastStopId = stops.findLast { it.isDropOff }?.id
                    // The delivery flag is read through the service's type, and the service or its
                    // type may be absent.
                    val isDelivery = job.service?.type?.isDelivery.isTrue()

                    // All derived values go out in one Success post, so this path never shows a
                    // partly built state.
                    postState(
                        ScreenState.Success(
                            UiState(
                                toolbarTitle = detailsTitle,
                                passengerListVisible = passengerListVisible,
                                passengersList = passengersList,
                                clientChatHistoryEnabled = clientChatHistoryEnabled,
                                accountViewVisible = accountViewVisible,
                                accountName = accountName,
                                vehicleViewVisible = vehicleViewVisible,
                                vehicleModel = vehicleModel,
                                vehicleRegNumber = vehicleRegNumber,
                                stopsList = stops,
                                specialInstructionsViewVisible = specialInstructionsViewVisible,
                                specialInstructionsList = specialInstructionsList,
                                paymentTypeList = paymentTypeList,
                                dateText = dateText,
                                serviceName=serviceName,
                                numberOfPassengers=NumberOfPassengers,
                                numberOfLargeBags=NumberOfLargeBags,
                                numberOfRegularBags=NumberOfRegularBags,
                                priceLayoutVisible = priceLayoutVisible,
                                priceLayoutText = priceLayoutText,
                                headerAlertList = alertList,
                                driverPrice = driverPrice,
                                clientPrice = clientPrice,
                                priceExtraVisible = priceExtraVisible,
                                extHistory = extHistory,
                                price = job.price,
                                bookingId = bookingId,
                                lastStopId = lastStopId,
                                bookingStatus = bookingStatus,
                                isDelivery = isDelivery
                            )
                        )
                    )
                } else {
                    // Any state other than Success is passed to the screen unchanged.
                    postState(screenState)
                }
            }
        }
    }
}
