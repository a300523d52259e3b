/*
 * Launches ConfirmBelvinoJob for the view model's job id and the given result type in the
 * repository's scope. Both execute and confirm return as soon as the job is launched, not when the
 * confirmation finishes.
 */
package app.job.belvino

import app.driver.jobs.ConfirmBelvinoJob
import app.driver.jobs.BelvinoRepositoryHolder
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client.BelvinoConfirmationResult
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.belvino.vm.BelvinoConfirmationViewModel
import cyvevik.CoroutineLambda
import kotlinx.coroutines.launch

class BelvinoConfirmationAction(
	private val viewModel: BelvinoConfirmationViewModel,
	private val type: BelvinoConfirmationResult.Type,
) : CoroutineLambda<Unit>() {

	override suspend fun execute() = confirm()

	/**
	 * The repository and job id are read at call time, so each call launches a separate
	 * confirmation for whatever job the view model holds then.
	 */
	fun confirm() {
		val belvinoRepository = BelvinoRepositoryHolder.belvinoRepository
		val jobId = viewModel.jobId
		// The confirmation runs in the repository's own scope
		belvinoRepository.scope.launch(block = ConfirmBelvinoJob(belvinoRepository, jobId, type))
	}

}
