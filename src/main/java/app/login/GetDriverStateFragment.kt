/*
 * Shows the progress of loading the driver's state, then hands control to the parent login
 * container once loading succeeds. While the view is started it collects
 * GetDriverStateViewModel.uiState. A success state sends OpenMain to the parent-scoped
 * LoginContainerViewModel. Any other state passes its loading flag to that model and updates the
 * toolbar button, the retry button and the error view. Tapping retry calls
 * driverStateViewModel.retry(), and the states it produces come back through the same collector.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.login2.LoginContainerViewModel
import app.ui.inset.ViewUtils
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentGetDriverStateBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import ui.start.vm.GetDriverStateViewModel

/**
 * Фрагмент-оболочка для [GetDriverStateViewModel].
 *
 * После завершения работы этой ВМ, вызывает соответственно событие [LoginContainerViewModel.LoginEvent.OpenMain] у ВМ
 * [LoginContainerViewModel].
 *
 * @see BaseLayoutFragment
 */
internal class GetDriverStateFragment : BaseLayoutFragment() {

    /**
     * With no owner given, this view model is scoped to this fragment. It survives configuration
     * changes but is cleared when the fragment is removed.
     */
    private val driverStateViewModel by viewModels<GetDriverStateViewModel>()
    /**
     * Scoped to the parent login container, so this is the same LoginContainerViewModel instance
     * that the container observes for OpenMain and the loading flag.
     */
    val loginViewModel by viewModels<LoginContainerViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * The binding is read only from onViewCreated and from the collector, which runs only while
     * the view lifecycle is at least STARTED.
     */
    private val binding: FragmentGetDriverStateBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentGetDriverStateBinding::class.java)::bind
    )

    override fun getLayoutResId(): Int = R.layout.fragment__get_driver_state

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(binding.retryButton)
        binding.retryButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                driverStateViewModel.retry()
            }
        })
        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts a
        // fresh collection when it starts again. The collector therefore never updates views that
        // are stopped or destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { driverStateViewModel.uiState.collect(StateCollector()) }
        }
    }

    /**
     * Maps each UI state onto the container view model and the views of this fragment.
     */
    private inner class StateCollector : FlowCollector<GetDriverStateViewModel.UiState> {

        override suspend fun emit(value: GetDriverStateViewModel.UiState) {
            with(value) {
                // A success state only sends OpenMain; the loading flag and the views are left as
                // they were.
                if (success) {
                    loginViewModel.emitEvent(LoginContainerViewModel.LoginEvent.OpenMain)
                } else {
                    loginViewModel.setLoading(value.loading)
                    with(binding) {
                        if (settingsButtonVisible) {
                            // Here the toolbar's back button opens the system Settings screen
                            // instead of navigating back.
                            toolbarView.showBackButton { startActivity(Intent(Settings.ACTION_SETTINGS)) }
                        } else {
                            toolbarView.hideBackButton()
                        }
                        retryButton.isVisible = retryButtonVisible
                        // The error view is made visible before its content is set, and is simply
                        // hidden when there is no error.
                        if (errorVisible) {
                            errorView.isVisible = true
                            errorView.showError(errorIconResId, errorMessage)
                        } else {
                            errorView.isVisible = false
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** The fragment's delegated properties, as the Java click handlers read them. */
        @JvmField
        val propertyReferences: Array<KProperty<Any>> = arrayOf(GetDriverStateFragment::loginViewModel)
    }
}
