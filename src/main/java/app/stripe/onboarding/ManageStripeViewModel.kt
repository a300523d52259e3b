/*
 * Loads the manage-account data once, when the view model is created, on viewModelScope. It posts
 * Error if the loaded entity carries an error, or otherwise Success wrapping the entity.
 */
package app.stripe.onboarding

import androidx.lifecycle.viewModelScope
import app.repository.FactoryHolder
import app.repository.ManageAccountRepository
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.launch

class ManageStripeViewModel : BaseViewModel() {
    init {
        viewModelScope.launch {
            val repository = FactoryHolder.manageAccountRepository.value as ManageAccountRepository
            val accountEntity = repository.loadManageAccount()
            // A non-null error posts an Error that carries no details, and the entity is passed on
            // only on success.
            if (accountEntity.error != null) {
                postState(ScreenState.Error())
            } else {
                postState(ScreenState.Success(accountEntity))
            }
        }
    }
}
