/*
 * Maps each ScreenState to the activity's progress overlay or error dialog, then passes the same
 * state on to the delegate.
 */
package app.mainscreen

import app.common.hideProgress
import app.common.showProgress
import app.core.showErrorDialogInManager
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

class ActionStateHandler(
	private val owner: BaseViewModel,
	private val activity: MainActivity,
	private val delegate: (Any?) -> Unit
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		// A value that is not a ScreenState throws ClassCastException here, so nothing is logged
		// and the delegate is not called.
		val actionState = p1 as ScreenState
		LogMasker.logPlain("${owner::class.simpleName} onActionState = $actionState")
		when (actionState) {
			is ScreenState.Loading -> {
				activity.showProgress()
			}
			is ScreenState.Success<*> -> {
				activity.hideProgress()
			}
			is ScreenState.Error -> {
				activity.hideProgress()
				activity.showErrorDialogInManager(
					screenState = actionState,
					defaultReason = R.string.serverError
				)
			}
			is ScreenState.Empty -> {
				activity.hideProgress()
			}
		}
		// Runs after the UI update for every state, errors included, so the delegate sees the
		// state only after the overlay has changed.
		delegate.invoke(actionState)
	}
}
