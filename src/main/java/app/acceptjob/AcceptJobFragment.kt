/*
 * Shows the accept-job screen and draws its state into a custom view. The view model is created
 * through the owner and factory producers, and the binding comes from a lifecycle-aware delegate.
 * Once the view exists, one-off events go to AcceptJobStateObserver. The UI state stream is
 * collected only while the view is at least STARTED, and each non-null state's quanetroData is
 * rendered into quanetroView.
 */
package app.acceptjob

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentJobDetailsAcceptQuanetroBinding
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class AcceptJobFragment :
    BaseLayoutFragment() {
    /**
     * The owner producer sets which store holds this view model, so it may outlive or be shared
     * beyond this fragment.
     */
    private val viewModel: AcceptJobViewModel by viewModels(
        ownerProducer = AcceptJobViewModelOwnerProducer(this),
        factoryProducer = AcceptJobViewModelFactoryProducer(this),
    )
    val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentJobDetailsAcceptQuanetroBinding::class.java)::bind,
    )

    override fun getLayoutResId(): Int = R.layout.fragment__job_details_accept_quanetro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.events.observe(viewLifecycleOwner, AcceptJobStateObserver(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is skipped while null, and it pauses below STARTED, so no render reaches a
            // stopped view.
            viewModel.uiState
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.quanetroView.render(it.quanetroData)
                }
        }
    }

    companion object
}
