/*
 * Provides a shared login screen shell: a subclass supplies a content view that is placed into the
 * base layout's contentLayout, and implements the login and retry hooks. onViewCreated wires the
 * fixed buttons, collects the registration button state for the view's lifetime, and listens for
 * fragment results that either retry or move the parent's LoginContainerViewModel back to
 * GetDriverState. renderState maps a LoginViewModel.UiState onto the toolbar, buttons, error view
 * and update button. paymentViewModel is scoped to the parent fragment, so every login step hosted
 * by the same parent shares its events, loading flag and state.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.BuildVersionUtils
import app.common.getMainActivity
import app.core.AppPrefs
import app.login2.launchWithLoading
import app.login2.LoginContainerViewModel
import app.login2.LoginViewModel
import app.login2.OpenPayBalance
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginBaseBinding
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.LogMasker

abstract class BaseLoginFragment : BaseLayoutFragment() {

    /**
     * Binding of the base layout, not of the subclass content. It is read only from onViewCreated,
     * renderState and callbacks tied to viewLifecycleOwner, all of which run while a view exists.
     */
    protected val baseContentBinding: FragmentLoginBaseBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentLoginBaseBinding::class.java)::bind
    )

    /**
     * Used only to dial the stored controller number.
     */
    private val telephonyViewModel: TelephonyViewModel by extActivityViewModels()
    /**
     * Owned by the parent fragment rather than this one, so sibling login steps under that parent
     * see the same instance.
     */
    val paymentViewModel: LoginContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Final, so a subclass can add content only through createContentView. If the superclass
     * returns no view, nothing is inserted and null is returned.
     */
    final override fun onCreateView(inflater: LayoutInflater, vg: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, vg, savedInstanceState)?.apply {

            // The !! makes a layout without contentLayout crash at once. A null from
            // createContentView leaves the container empty.
            val content = findViewById<FrameLayout>(R.id.contentLayout)!!
            createContentView(content)?.let { content.addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = baseContentBinding

        // Hidden by default; renderState shows it again when settingsButtonVisible is true.
        binding.toolbarView.hideBackButton()

        binding.loginButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                LogMasker.logWarning("Login button click")
                onLoginClicked()
            }
        })

        binding.payDebtButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                LogMasker.logWarning("Pay balance button click")
                val viewModel = paymentViewModel
                // Runs in the view model's scope rather than the view's, so the pay-balance call
                // keeps going if the view is destroyed mid-request. launchWithLoading wraps the
                // invocation of a freshly built OpenPayBalance.
                viewModel.viewModelScope.launch {
                    viewModel.launchWithLoading { OpenPayBalance(viewModel)() }
                }
            }
        })

        binding.callControllerButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                LogMasker.logWarning("Call controller button click")
                // The number is read at click time. renderState shows this button only when that
                // number is non-empty.
                telephonyViewModel.dial(AppPrefs.SettingsStore.AccountSettings.controllerNumber)
            }
        })

        binding.stripeRegistrationButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                LogMasker.logWarning("Stripe onboarding button click")
                val viewModel = paymentViewModel
                // Opens the IxnoTia step through the shared view model and clears its loading flag
                // right after.
                viewModel.emitEvent(LoginContainerViewModel.LoginEvent.OpenIxnoTia)
                viewModel.setLoading(false)
            }
        })

        // Filled once per view from stored build info; renderState only toggles its visibility.
        binding.deviceIdTextView.setText(AppPrefs.BuildInfo.deviceId)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.registrationButton.collect(object :
                FlowCollector<LoginContainerViewModel.RegistrationButtonUiState> {
                override suspend fun emit(state: LoginContainerViewModel.RegistrationButtonUiState) {

                    val registrationButton = baseContentBinding.registrationButton
                    registrationButton.visibility =
                        if (state.visible) View.VISIBLE else View.GONE

                    // The visibility check is the same as state.visible, so a click target is
                    // attached only when the button is shown and a URL exists.
                    // OpenUrlClickListener depends on that non-null URL.
                    if (registrationButton.visibility == View.VISIBLE && state.registrationUrl != null) {

                        registrationButton.setOnClickListener(
                            OpenUrlClickListener(
                                this@BaseLoginFragment,
                                state
                            )
                        )

                        ViewUtils.applyDefaultInsets(baseContentBinding.registrationButton)

                        // On API 30 and above, the device id insets depend on the registration
                        // button's final layout. Below API 30 this branch applies no device id
                        // insets.
                        if (BuildVersionUtils.isApi30OrAbove()) {

                            val binding = baseContentBinding
                            val registrationButton = binding.registrationButton

                            // Anchor the device id text to the registration button once it has been laid out
                            if (registrationButton.isLaidOut && !registrationButton.isLayoutRequested) {

                                ViewUtils.applyInsets(binding.deviceIdTextView)
                            } else {
                                registrationButton.addOnLayoutChangeListener(object :
                                    View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View?, left: Int, top: Int,
                                        right: Int, bottom: Int, oldLeft: Int,
                                        oldTop: Int, oldRight: Int, oldBottom: Int
                                    ) {

                                        // Removed before doing the work, so the insets are applied
                                        // once per state rather than on every later relayout.
                                        v?.removeOnLayoutChangeListener(this)

                                        ViewUtils.applyInsets(binding.deviceIdTextView)
                                    }
                                })
                            }
                        }
                    } else {
                        // The button is hidden or has no URL, so a stale listener from an earlier
                        // state is cleared. Insets then go straight to the device id text, using
                        // the legacy variant below API 30.
                        registrationButton.setOnClickListener(null)

                        val deviceIdTextView = baseContentBinding.deviceIdTextView

                        if (BuildVersionUtils.isApi30OrAbove()) {
                            ViewUtils.applyInsets(deviceIdTextView)
                        } else {
                            ViewUtils.applyLegacyInsets(deviceIdTextView)
                        }
                    }
                }
            })
        }

        // The listener is registered on the activity's fragment manager and bound to
        // viewLifecycleOwner, so it is dropped with the view. A result under this key starts the
        // subclass retry.
        getMainActivity().supportFragmentManager
            .setFragmentResultListener("DriverDisconnectConfirmationDialog_SUCCESS_REQUEST_KEY", viewLifecycleOwner) { _, _ ->
                onRetryRequested()
            }

        // After a successful balance payment, the login flow restarts from GetDriverState.
        getMainActivity().supportFragmentManager
            .setFragmentResultListener("PAY_BALANCE_SUCCESS_REQUEST_KEY", viewLifecycleOwner) { _, _ ->
                paymentViewModel.setState(
                    LoginContainerViewModel.LoginState.GetDriverState
                )
            }

        // This result is delivered on the parent's child fragment manager, not the activity's, so
        // it must be listened for there.
        requireParentFragment().childFragmentManager
            .setFragmentResultListener("IxnoTiaFragment_SUCCESS_REQUEST_KEY", viewLifecycleOwner) { _, _ ->
                paymentViewModel.setState(
                    LoginContainerViewModel.LoginState.GetDriverState
                )
            }
    }

    final override fun getLayoutResId() = R.layout.fragment__login_base

    /**
     * Each call sets every view's visibility, so the result depends only on the given state and
     * not on earlier calls. The loading flag is forwarded to the shared view model.
     */
    fun renderState(state: LoginViewModel.UiState) {

        paymentViewModel.setLoading(state.loading)
        val binding = baseContentBinding

        if (state.settingsButtonVisible) {
            // The back button is reused as a settings entry that emits OpenSettings.
            binding.toolbarView.showBackButton { paymentViewModel.emitEvent(LoginContainerViewModel.LoginEvent.OpenSettings) }
        } else {
            binding.toolbarView.hideBackButton()
        }

        val loginButton = binding.loginButton
        val updateButton = binding.updateButton

        loginButton.visibility = if (state.loginButtonVisible) View.VISIBLE else View.GONE

        binding.stripeRegistrationButton.visibility = if (state.stripeRegistrationButtonVisible)
            View.VISIBLE
        else
            View.GONE

        binding.payDebtButton.visibility =
            if (state.payDebtButtonVisible) View.VISIBLE else View.GONE

        // INVISIBLE, like the error view below, keeps the view's space, while buttons use GONE and
        // collapse.
        binding.deviceIdTextView.visibility = if (state.deviceIdVisible) View.VISIBLE else View.INVISIBLE

        // Both conditions must hold. For example, a true flag with an empty or null stored number
        // gives GONE.
        val callControllerButtonVisibility =
            if (state.callControllerButtonVisible &&
                !AppPrefs.SettingsStore.AccountSettings.controllerNumber.isNullOrEmpty()
            ) View.VISIBLE else View.GONE

        binding.callControllerButton.visibility = callControllerButtonVisibility

        val errorMessageView = binding.errorMessageView

        errorMessageView.visibility = if (state.errorVisible) View.VISIBLE else View.INVISIBLE

        if (state.errorVisible) {
            errorMessageView.showError(state.errorIconResId, state.errorMessage)
        }

        // Scrolls to the top so the newly shown error is in view.
        if (state.errorVisible) {
            binding.scrollView.scrollTo(0, 0)
        }

        updateButton.visibility = if (state.updateButtonVisible) View.VISIBLE else View.GONE

        // A listener is always set, even when the button is hidden. A null or blank link gets
        // ToggleClickHandler; any other link is passed to UpdateErrorClickListener.
        if (state.updateApplicationLink.isNullOrBlank()) {
            updateButton.setOnClickListener(ToggleClickHandler(this))
        } else {
            updateButton.setOnClickListener(UpdateErrorClickListener(state.updateApplicationLink, this))
        }
    }

    /**
     * Called on a debounced tap of the base login button.
     */
    abstract fun onLoginClicked()

    /**
     * Called when a disconnect-confirmation result arrives through the activity's fragment
     * manager.
     */
    abstract fun onRetryRequested()

    /**
     * Called from onCreateView before onViewCreated. A null return adds no content.
     */
    abstract fun createContentView(container: FrameLayout): View?
}
