/*
 * Shows the job-seen screen and sends the driver's confirmation. A click on the debounced confirm
 * button claims the view model's atomic confirming flag. It then sets stateHolder to Loading and
 * runs ConfirmCyveVikCoroutine in the view model's scope. ScreenStateHandler watches stateHolder
 * to navigate, show errors or clear progress, and AllocationDateObserver watches stateLiveData.
 * All observers are bound to the view lifecycle.
 */
package app.acceptjob

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.launchWithCallbacks
import app.ui.common.AllocationDateObserver
import app.ui.common.CyveVikViewModelFactoryProducer
import app.ui.inset.applyWindowInsets
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.ui.list.ResumeListener
import app.events.vm.AppEventsViewModel
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentCyveVikBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import cyvevik.ConfirmCyveVikCoroutine
import cyvevik.CyveVikViewModel
import logging.LogMasker

class CyveVikFragment :
    BaseLayoutFragment(),
    ResumeListener {
    private val viewModel: CyveVikViewModel by viewModels(
        factoryProducer = CyveVikViewModelFactoryProducer(this),
    )
    private val activityViewModel: AppEventsViewModel by extActivityViewModels()
    val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentCyveVikBinding::class.java)::bind,
    )
    override fun getLayoutResId(): Int = R.layout.fragment__job_seen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hooks this fragment to the activity-scoped events view model before any views are wired.
        launchWithCallbacks(activityViewModel)
        val root = binding.root
        root.applyWindowInsets()
        // Debouncing drops rapid repeat taps, and the atomic flag below still blocks a second
        // request if a tap gets through.
        binding.confirmButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                LogMasker.logInfo("Job seen confirm button click")
                val viewModel = viewModel
                val cyveVikResultSending = viewModel.confirming
                LogMasker.logInfo("confirmCyveVik(), cyveVikResultSending = $cyveVikResultSending")
                // Only one confirmation request may be in flight at a time
                if (cyveVikResultSending.compareAndSet(false, true)) {
                    // Loading is set before the coroutine starts, so ScreenStateHandler navigates
                    // at once instead of waiting for the result.
                    viewModel.stateHolder.value = ScreenState.Loading
                    viewModel.launch { ConfirmCyveVikCoroutine(viewModel)() }
                }
            }
        })
        val viewModel = viewModel
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked when it is recreated.
        viewModel.stateLiveData.observe(viewLifecycleOwner, AllocationDateObserver(this))
        viewModel.stateHolder.observe(viewLifecycleOwner, ScreenStateHandler(this))
    }

    override fun onScreenResumed() {
    }

    companion object
}
