/*
 * Lists VelrenixTorlaTix zones through TorlaTixAdapter, with tabs that choose the sort order and
 * direction. When the view is created, the sort is restored from AppPrefs, the matching tab is
 * selected, and view-model state is observed for the view's lifecycle. Each tab selection re-sorts
 * the adapter and writes the choice back to the same two preference keys. Zone clicks and the bids
 * action post navigation states to MainActivityViewModel. Polling runs between onResume and
 * onPause, and swipe and placeholder buttons call refresh(true).
 */
package app.bids

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import bid.viewmodel.BidsCountViewModel
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentVelrenixTorlaTixBinding
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.velrenix.torlatix.TorlaTixAdapter
import app.pelmevik.vm.pollPelmeVik
import app.pelmevik.vm.VelrenixPelmeVikViewModel
import app.pelmevik.vm.setFavouriteTorlaTix
import app.ui.inset.ViewUtils
import kotlinx.coroutines.launch
import logging.LogMasker as LogMaskerBase
import app.core.AppPrefs
import app.ui.list.BaseRecyclerFragment
import app.config2.DriverSettingsViewModel
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate

class VelrenixTorlaTixFragment : BaseRecyclerFragment() {
	private val activityViewModel: MainActivityViewModel by extActivityViewModels()
	val velrenixViewModel: VelrenixPelmeVikViewModel by viewModels()
	private val zoneViewModel: BidsCountViewModel by viewModels()
	private val favouritesViewModel: DriverSettingsViewModel by extViewModels()

	/**
	 * Reads the base class's adapter through a nullable cast, so this is null whenever no adapter
	 * is set.
	 */
	private val torlaTixAdapter: TorlaTixAdapter?
		get() = adapter as TorlaTixAdapter?

	val binding: FragmentVelrenixTorlaTixBinding by LifecycleViewBindingDelegate(
		FragmentViewBinder(FragmentVelrenixTorlaTixBinding::class.java)::bind
	)

	override fun getLayoutResId(): Int {
		return R.layout.fragment__velrenix_heat_zone
	}

	override fun createAdapter(): RecyclerView.Adapter<*> {
		return TorlaTixAdapter(::onTorlaTixClick, ::onTorlaTixFavouriteChange)
	}

	/**
	 * A no-op override, so none of the base implementation's decoration is added to this list.
	 */
	override fun addDefaultDecoration(recyclerView: RecyclerView) {

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		torlaTixAdapter?.let { adapter ->
			val sortTypeString = AppPrefs.preferences.getString("HEAT_ZONES_SORT_TYPE", null)
			// SortOrder.valueOf throws IllegalArgumentException for an unknown name. That case is
			// mapped to null, so a stale or missing stored value falls back to ALPHABETICAL.
			val sortType = sortTypeString?.let { str ->
				try {
					SortOrder.valueOf(str)
				} catch (e : IllegalArgumentException) {
					null
				}
			} ?: SortOrder.ALPHABETICAL
			// With nothing stored, the direction defaults to descending (false).
			val ascending = AppPrefs.preferences.getBoolean("HEAT_ZONES_SORT_ASCENDING", false)
			adapter.sortOrder = sortType
			adapter.ascending = ascending
			// Re-sorting happens only when items are already loaded.
			if(adapter.itemCount > 0) {
				adapter.sortZones()
				adapter.notifyDataSetChanged()
			}

		}
		zoneViewModel.state.observe(viewLifecycleOwner, LiveDataObserverWrapper {

		})

		velrenixViewModel.state.observe(viewLifecycleOwner, LiveDataObserverWrapper(StateObserver(0, this)))
		favouritesViewModel.state.observe(viewLifecycleOwner, LiveDataObserverWrapper(DriverStateHandler(this)::invoke))
		// Reverse lookup from sort order to tab index: for example, DISTANCE selects tab 3. With
		// no match or no adapter, tab 0 is selected, and the adapter's direction is passed to the
		// tab.
		binding.tabLayout.selectTab(sortTypesByTab.entries.firstOrNull(fun(entry): Boolean {
			return entry.value == torlaTixAdapter?.sortOrder
		})?.key ?: 0, torlaTixAdapter?.ascending ?: false)
		binding.toolbarView.setIconWithAction(R.drawable.ic_ab_close) {
			LogMaskerBase.d("Toolbar back button clicked")
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}

		binding.tabLayout.setTabSelectedListener(object : CustomTabLayout.OnTabSelectedListener() {
			// Reselecting the active tab runs the full selection path, so the adapter re-sorts
			// with the direction read from the tab view.
			override fun onTabReselected(index: Int) {
				onTabSelected(index)
			}

			override fun onTabSelected(index: Int) {
				LogMaskerBase.d("onTabSelected: index=$index")
				// An index missing from sortTypesByTab falls back to ALPHABETICAL.
				val newSortOrder = sortTypesByTab[index] ?: SortOrder.ALPHABETICAL
				val tabLayout = binding.tabLayout
				// The direction comes from the tab view at lastSelectedTabPosition, not from the
				// index passed in.
				val currentIsAscending = tabLayout.getChildAt(tabLayout.lastSelectedTabPosition).sortDirection == CustomTabView.SortDirection.ASCENDING

				torlaTixAdapter?.let {recyclerAdapter ->
					recyclerAdapter.sortOrder = newSortOrder
					recyclerAdapter.ascending = currentIsAscending
					if (recyclerAdapter.itemCount > 0) {
						recyclerAdapter.sortZones()
						recyclerAdapter.notifyDataSetChanged()
					}
				}

				// Without an adapter nothing is persisted, so the stored sort keeps its previous
				// values.
				val currentAdapter = torlaTixAdapter ?: return
				val sortOrder = currentAdapter.sortOrder
				// Each key is written in its own edit and committed synchronously. These are the
				// keys onViewCreated reads back.
				AppPrefs.preferences.edit().putString("HEAT_ZONES_SORT_TYPE", sortOrder.name)
					.commit()
				AppPrefs.preferences.edit()
					.putBoolean("HEAT_ZONES_SORT_ASCENDING", currentAdapter.ascending)
					.commit()
			}
		})

		val t = binding.swipeRefreshLayout

		t.setColorSchemeResources(R.color.primary_color)

		// A swipe refresh uses the same refresh(true) call as both placeholder buttons.
		t.setOnRefreshListener {
			velrenixViewModel.refresh(true)
		}
		ViewUtils.applyInsets(recyclerBinding.recyclerView)
		// Lets rows draw into the padding that applyInsets adds, instead of being clipped at it.
		recyclerBinding.recyclerView.clipToPadding = false
	}


	override fun run() {
	}

	/**
	 * The placeholder for an empty list: a tinted image, the empty-list text, and a button that
	 * calls refresh(true).
	 */
	override fun getPlaceholderView(container: ConstraintLayout): View {
		val imageTintColor = requireContext().getColor(R.color.recycler_empty_layout_image_tint)
		val placeholderImage: Int = R.drawable.ic_velrenix_heat_zone_list_empty
		val placeholderText: String = getString(R.string.velrenixTorlaTixRecyclerFragment_empty)
		val buttonRunnable = Runnable {
			velrenixViewModel.refresh(true)
		}
		return createPlaceholderView(placeholderImage, imageTintColor, placeholderText, buttonRunnable::run)
	}

	/**
	 * The alternative placeholder only offers a retry that calls refresh(true).
	 */
	override fun getSecondaryPlaceholderView(container: ConstraintLayout): View {
		return createRetryPlaceholder {
			velrenixViewModel.refresh(true)
		}
	}

	override fun onResume() {
		super.onResume()
		// The job is launched in viewModelScope, which is not tied to the view. It is stored on
		// the view model so onPause can cancel it, and each resume starts a fresh job.
		velrenixViewModel.pollJob = velrenixViewModel.viewModelScope.launch { pollPelmeVik(this, velrenixViewModel) }
	}

	override fun onPause() {
		super.onPause()
		velrenixViewModel.pollJob?.cancel()
	}

	/** The bids button of the toolbar opens the bids list. */
	fun openBidsNavGraph() {
		// Posts the Bids state with a null argument.
		activityViewModel.postState(MainActivity.State.Bids(null))
	}

	/**
	 * Posts the map state with the clicked zone's id and center.
	 */
	fun onTorlaTixClick(zone: VelrenixTorlaTix) {
		LogMaskerBase.d("on heat zone click")
		val id = zone.id
		val center = zone.center
		LogMaskerBase.d("showVelrenixPelmeVikMap: torlaTixId = $id")
		activityViewModel.postState(MainActivity.State.VelrenixPelmeVikMap(id, center))
	}

	fun onTorlaTixFavouriteChange(z: VelrenixTorlaTix, f: Boolean) {
		// Runs setFavouriteTorlaTix with the zone and new flag through the view model's launch.
		velrenixViewModel.launch { setFavouriteTorlaTix(z, f, velrenixViewModel) }
	}

	companion object {
		/**
		 * Maps tab positions to sort orders. It is read forward on tab selection and searched in
		 * reverse when the saved order is restored.
		 */
		private val sortTypesByTab = mapOf(
			0 to SortOrder.ALPHABETICAL,
			1 to SortOrder.DRIVER_COUNT,
			2 to SortOrder.JOBS_COUNT,
			3 to SortOrder.DISTANCE
		)
	}

}
