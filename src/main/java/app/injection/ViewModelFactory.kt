/*
 * Supplies the view model injector for this variant. A fixed map pairs base view model classes
 * with other classes and is handed out unchanged by getViewModels. The service queue view model is
 * built directly from a rank id and the rank injector's queue service. ServiceQueueFragment
 * reaches createServiceQueueViewModel through FragmentLambda type 0.
 */
package app.injection

import app.payments.PaymentsBalanceViewModel
import app.di.InteractorInjector
import app.di.ViewModelInjector
import app.events.vm.AppEventsViewModel
import app.jobhistory.JobHistoryViewModel
import ui.jobdetails.promise.PromiseJobDetailsMapper
import app.driver.menu.MenuItemsViewModel
import app.paymentactions.PaymentsActionsViewModel
import app.config2.DriverSettingsViewModel
import app.settings4.MileageMenuItemsProvider
import app.statusflow.StatusBarViewModel
import app.notify.BelvinoConfirmationFilter
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivityViewModel
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.details.vm.CylatraTimersViewModel
import com.telsaria.taxi.mobile.driver.cylatra.ui.rank.vm.CylatraServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.JobDetailsViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersViewModel
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import java.util.UUID

class ViewModelFactory(private val interactorInjector: RankInjector) : ViewModelInjector(interactorInjector) {

    /**
     * Keys are KClass objects, so a lookup must use a KClass and not a Java Class. LinkedHashMap
     * keeps insertion order, so any iteration sees the pairs in the listed order.
     */
    private val viewModels: LinkedHashMap<Any, Any> =
        linkedMapOf(
            // viewModelsByKey
            JobHistoryViewModel::class to tg.CylatraJobHistoryViewModel::class,
            PaymentsBalanceViewModel::class to PaymentsActionsViewModel::class,
            DriverSettingsViewModel::class to app.torlatix.TorlaTixStateUpdater::class,
            MainActivityViewModel::class to CylatraMainActivityViewModel::class,
            MenuItemsViewModel::class to MileageMenuItemsProvider::class,
            StatusBarViewModel::class to app.cylatra.vm.CylatraStatusBarViewModel::class,
            TimersViewModel::class to CylatraTimersViewModel::class,
            JobDetailsViewModel::class to PromiseJobDetailsMapper::class,
            AppEventsViewModel::class to BelvinoConfirmationFilter::class
        )

    /**
     * The same mutable map is returned, not a copy, so any change made through it shows in later
     * calls.
     */
    override fun getViewModels() = viewModels

    override fun getInteractorInjector(): InteractorInjector = interactorInjector

    /**
     * Each call creates a new view model, while the queue service is read from RankInjector's
     * getter each time.
     */
    override fun createServiceQueueViewModel(rankId: UUID): ServiceQueueViewModel =
        CylatraServiceQueueViewModel(rankId, interactorInjector.queueService)
}
