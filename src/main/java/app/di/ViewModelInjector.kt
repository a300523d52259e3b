/*
 * Creates view models from the interactor injector and keeps an insertion-ordered map that
 * getViewModels returns itself, not a copy. Each queue view model it creates gets the same queue
 * service.
 */
package app.di

import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import java.util.UUID

open class ViewModelInjector(
    private val interactorInjector: InteractorInjector,
) {

    private val viewModels = LinkedHashMap<Any, Any>()

    open fun getInteractorInjector(): InteractorInjector = interactorInjector

    open fun createServiceQueueViewModel(driverCode: UUID): ServiceQueueViewModel {
        return ServiceQueueViewModel(driverCode, getInteractorInjector().getQueueService())
    }

    open fun getViewModels(): LinkedHashMap<Any, Any> {
        return viewModels
    }
}
