/*
 * Shows event groups from an activity-scoped view model in eventsView and wires its dismiss and
 * click listeners to this fragment. Group updates are collected only while the view is resumed.
 */
package appevents

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.events.vm.AppEventsViewModel
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentAppEventsBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

internal class AppEventsFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int =
        R.layout.fragment__app_events

    private val binding: FragmentAppEventsBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentAppEventsBinding::class.java)::bind
    )
    internal val viewModel: AppEventsViewModel by extActivityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.eventsView) {
            // Both listeners receive the fragment itself, so they can reach its viewModel.
            setOnDismissListener(AppEventsDismissListener(this@AppEventsFragment))
            setOnEventClickListener(AppEventsClickListener(this@AppEventsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on each resume, so
            // paused screens receive no updates.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A newer emission cancels the handling of the previous one, and only the latest
                // groups are posted.
                viewModel.eventGroupsFlow.collectLatest { groups ->
                    with(binding.eventsView) {
                        // post queues the update on the view's message queue instead of applying
                        // it inside the collector.
                        post {
                            setAppEventGroups(groups)
                        }
                    }
                }
            }
        }
    }
}
