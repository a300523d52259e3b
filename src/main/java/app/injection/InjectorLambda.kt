/*
 * Branch 0 assembles a RankFirstTurnHandler from two lazily created repositories, one repository
 * fetched directly, and shared singletons for location, time sync, event coordination and log
 * masking. Branch 1 unwraps an integer from the holder that a provider returns. Any other id reads
 * the CAN_CLOSE_ARG flag of a mileage dialog, which is false when the key is absent. arg must
 * match the type the chosen branch casts to.
 */
package app.injection

import app.core.CoordinatorHolder
import app.core.TimeSync
import app.di.RepositoryInjector
import app.dialog.mileage.AddMileageDialog
import app.emptytime.RankFirstTurnHandler
import app.location.LocationLiveData
import app.repository.DriverRepository
import app.repository.RankRepository
import app.jobdetails.IntValueHolder as ValueHolder
import javax.inject.Provider as InstanceProvider
import logging.LogMasker

// Several small lambdas share this class; switchId selects which one runs.
class InjectorLambda(
    private val arg: Any,
    private val switchId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (switchId) {

            0 -> {
                val repositoryInjector = arg as RepositoryInjector
                val locationProvider = LocationLiveData
                val eventCoordinator = CoordinatorHolder.coordinator()

                // Reading value creates each lazy repository on first use. The casts throw if the
                // injector holds other repository types.
                val rankRepository = repositoryInjector.dataSourceLazy.value as RankRepository
                val driverRepository = repositoryInjector.manageLazy.value as DriverRepository
                val instructionRepository = repositoryInjector.getDriverRepository()

                val logMasker: LogMasker = LogMasker
                return RankFirstTurnHandler(
                    locationProvider,
                    TimeSync,
                    eventCoordinator,
                    rankRepository,
                    driverRepository,
                    instructionRepository,
                    logMasker
                )
            }

            // get is called on the provider every time this branch runs, and the cast fails unless
            // it yields an IntValueHolder.
            1 ->
                return ((arg as InstanceProvider<*>).get() as ValueHolder).value

            else ->
                return (arg as AddMileageDialog)
                    .requireArguments()
                    .getBoolean("CAN_CLOSE_ARG")
        }
    }
}
