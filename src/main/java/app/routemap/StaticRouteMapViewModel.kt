/*
 * Hands the screen a state holder that is created on first access, cast to LiveData of
 * ScreenState. Also defines the payload that route updates post into that state.
 */
package app.routemap

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.compose.screens.SheetProviderLambda
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop

class StaticRouteMapViewModel : BaseViewModel() {
	// State holder is created on first access
	private val routeState = ServiceLocator.lazyInstance(SheetProviderLambda(1))

	/**
	 * Only the MutableLiveData part of the cast is checked at run time, because the ScreenState
	 * type argument is erased.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun getState(): MutableLiveData<ScreenState> = routeState.value as MutableLiveData<ScreenState>

	/**
	 * driverLocation is null whenever the update was posted without a location lookup.
	 */
	data class StaticRouteUpdate(
		val stops: List<Stop>,
		val driverLocation: Location?
	)
}
