/*
 * Shows the top-level settings list: a RecyclerView backed by SettingsAdapter, with inset
 * dividers, is refilled from SettingsViewModel's state flow while the view lifecycle is alive.
 * Item taps go to SettingsItemClickHandler kind 0, which may open sub-screens or post to the
 * activity-scoped MainActivityViewModel exposed here. The toolbar back button uses
 * SettingsActionHandler kind 0, and a ToolbarElevationRunnable is posted to the toolbar 300 ms
 * after view creation.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.DimenUtils
import app.config2.SettingsViewModel
import app.settings4.ViewModelOverrides
import app.main.callbacks.BaseScreenFragment
import app.settings2.SettingsAdapter
import app.ui.helpers.VerticalDividerDecoration
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

open class SettingsFragment : BaseScreenFragment() {
    /**
     * This view model is scoped to this fragment, unlike the activity view model below, which is
     * taken from the activity's ViewModelStore and so shared with it.
     */
    val settingsViewModel: SettingsViewModel by viewModels()

    // The activity view model class may be replaced by a registered override
    @Suppress("UNCHECKED_CAST")
    val activityViewModel: MainActivityViewModel by createViewModelLazy(
        (ViewModelOverrides.map()[MainActivityViewModel::class] ?: MainActivityViewModel::class) as KClass<MainActivityViewModel>,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val binding: FragmentSettingsBinding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentSettingsBinding::class.java)::bind)

    final override fun getLayoutResId(): Int = R.layout.fragment__settings

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        val toolbarView = binding.toolbarView
        toolbarView.postDelayed(ToolbarElevationRunnable(toolbarView), 300L)
        toolbarView.setBackButtonClickListener { SettingsActionHandler(this, 0)(it) }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = SettingsAdapter(SettingsItemClickHandler(this, 0))
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val verticalDividerDecoration = VerticalDividerDecoration()
        verticalDividerDecoration.loadDivider(requireContext(), R.drawable.shape__setting_item_divider)
        // Sizes are given in dp and converted to rounded pixels, here a 64 dp left inset and 1 dp
        // of extra height; drawLast is also switched on.
        verticalDividerDecoration.leftInset = DimenUtils.dpToPxRounded(64)
        verticalDividerDecoration.heightExtra = DimenUtils.dpToPxRounded(1)
        verticalDividerDecoration.drawLast = true
        recyclerView.addItemDecoration(verticalDividerDecoration)
        // Collection runs in viewLifecycleOwner's scope, so it is cancelled when the view is
        // destroyed and starts again with the next view; every emission replaces the whole list.
        viewLifecycleOwner.lifecycleScope.launch { settingsViewModel.state.collect(ItemsCollector(this@SettingsFragment)) }
    }

    class ItemsCollector(val fragment: SettingsFragment) : FlowCollector<SettingsViewModel.SettingsState> {
        override suspend fun emit(value: SettingsViewModel.SettingsState) {
            // The safe cast skips the update when the adapter is missing or of another type.
            val adapter = fragment.binding.recyclerView.adapter as? SettingsAdapter
            if (adapter != null) {
                val items = value.items
                adapter.items.clear()
                adapter.items.addAll(items)
                // The adapter's own list is cleared and refilled in place rather than replaced,
                // and notifyDataSetChanged rebinds every row without computing a diff.
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object
}
