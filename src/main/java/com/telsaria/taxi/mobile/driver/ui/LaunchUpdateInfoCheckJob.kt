/*
 * Posts an update alert dialog with the message, link and force flag of each non-null update info
 * from the update repository's public flow.
 */
package com.telsaria.taxi.mobile.driver.ui

import app.repository.UpdateRepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LaunchUpdateInfoCheckJob(
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler for the previous value when a new one arrives. A null
        // value posts nothing and leaves the last screen state as it was.
        UpdateRepositoryProvider.getUpdateRepository().publicUpdateFlow.collectLatest { info ->
            info?.let {
                viewModel.screenState.postValue(
                    MainActivity.BlockerDialogState.UpdateAlert(
                        info.message,
                        info.appLink,
                        info.force
                    )
                )
            }
        }
    }
}
