/*
 * Login fragment that logs in by device id and supplies no content view of its own. Its
 * DeviceIdLoginViewModel is created lazily through ViewModelLazy, scoped to this fragment's store,
 * with its factory taken from CallClientAction tag 0. From onViewCreated, uiState is observed with
 * the view's lifecycle and each state goes to a ViewEffectHandler. A login click resets the state
 * to idle before doLogin, and a retry first sets deviceIdLogin to true and then logs in the same
 * way.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.lambda.ViewEffectHandler
import app.login2.DeviceIdLoginViewModel
import app.login2.LoginViewModel
import app.util.ServiceLocator
import kotlinx.coroutines.launch

class TripFragment : BaseLoginFragment {
    companion object {
        /**
         * This is passed as the tag to CallClientAction and selects its branch that builds the
         * view model factory.
         */
        const val resultCode = 0
    }

    private val viewModel: Lazy<DeviceIdLoginViewModel>

    constructor() : super() {
        // View model scoped to this fragment, created lazily on first access
        val owner: Lazy<ViewModelStoreOwner> = ServiceLocator.lazyWithMode(LazyThreadSafetyMode.NONE, {this})
        this.viewModel = ViewModelLazy(
            DeviceIdLoginViewModel::class,
            { owner.value.viewModelStore },
            { CallClientAction(this, resultCode).invoke() as ViewModelProvider.Factory },
            {
                val value = owner.value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    // The owner's default creation extras are used when it provides them;
                    // otherwise the view model is created with empty extras.
                    factoryOwner.defaultViewModelCreationExtras
                } else  {
                    CreationExtras.Empty
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateHandler = ViewEffectHandler(this, 2)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // handler gets states only while a view exists.
        this.viewModel.value.uiState.observe(
            this.viewLifecycleOwner
        ) { stateHandler.invoke(it) }
    }

    override fun createContentView(parent: FrameLayout): View? {
        return null
    }

    override fun onLoginClicked() {
        val viewModel = this.viewModel.value
        // Resetting to idle first replaces whatever state the previous attempt left before the new
        // login starts.
        viewModel.uiState.setValue(viewModel.idleState())
        viewModel.doLogin()
    }

    override fun onRetryRequested() {
        this.viewModel.value.deviceIdLogin = true
        onLoginClicked()
    }
}
