/*
 * A ViewModel that, on creation, launches a coroutine on the IO dispatcher and stores the Boolean
 * from hasPaymentMethod in loadingFlow. hasPaymentMethod reads the configuration from
 * SettingsProvider and builds request options from it. It adds an on_behalf_of parameter only when
 * onBehalfOf is set, then calls the API object. The nested factory builds the provider and the API
 * object from the given context.
 */
package app.ui2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.connect.MapHelpers
import app.stripe.webview.SettingsProvider
import com.stripe.android.networking.a_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import providers.ApiKeyProvider

class PaymentMethodViewModel(
    val settingsProvider: SettingsProvider,
    val stripeApi: a_2,

) : ViewModel() {
    var onBehalfOf: String? = null
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * loading and loadingFlow are the same instance, so a value written through one is seen
     * through the other.
     */
    val loading: MutableStateFlow<Boolean> = loadingFlow

    init {
        viewModelScope.launch(dispatcher) {
            loadingFlow.value = hasPaymentMethod()
        }
    }

    suspend fun hasPaymentMethod(): Boolean {
        val configuration = settingsProvider.get() as vm.m_2
        val options = bo.m_2.b_2(configuration.c, configuration.e)
        val owner = onBehalfOf
        // With no onBehalfOf, params is null rather than an empty map.
        val params = if (owner != null) MapHelpers.mapOf("on_behalf_of", owner) else null

        val result = stripeApi.S(options, params)
        // A null from getOrNull, or any null along response?.c?.c, makes the method return false.
        val response = result.getOrNull() as rr.u0_2?
        return response?.c?.c ?: false
    }

    class ViewModelFactory(val context: Context) : ViewModelProvider.Factory {
        /**
         * modelClass and extras are not consulted; each call builds a new PaymentMethodViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return PaymentMethodViewModel(
                settingsProvider = SettingsProvider(this),
                stripeApi = a_2(
                    context,
                    ApiKeyProvider(this, 1),
                    ur.l1_2.a_2.b,
                ),
            ) as T
        }
    }
}
