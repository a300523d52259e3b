/*
 * An address search screen. The parent fragment owns a SearchAddressViewModel and collects its UI
 * data. On the first emission it adds a map child fragment and a suggestions list child fragment,
 * and the list shares the parent's view model. Each emission also refreshes the stop badge and the
 * address field. Screen state goes to a ScreenStateHandler, and the search panel slides in once it
 * has been laid out. Voice search asks for the record-audio permission before anything else
 * happens. Small function classes adapt callbacks for observers, bindings and view model lookup.
 */
package app.dialogs

import java.util.UUID
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils
import app.ui.helpers.VerticalDividerDecoration
import app.ui.list.BaseRecyclerFragment
import app.ui.pricing.AddressSuggestionsAdapter
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import android.Manifest
import android.content.Intent
import android.view.ViewPropertyAnimator
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.LifecycleViewBindingDelegate
import app.common.ProviderViewModelFactory
import app.common.addGlobalLayoutListener
import app.common.setImeAction
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentSearchAddressBinding
import kotlinx.coroutines.launch
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.roundToInt
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import providers.ComponentHolder
import app.binding.FragmentViewBinder
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.telsaria.taxi.mobile.driver.db.data.Stop
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter
import jobdetails.alerts.ScreenStateHandler

/**
 * This fragment must be a child of the fragment that owns the search view model, because
 * requireParentFragment supplies the owner of that model.
 */
open class AddressSuggestionsFragment : BaseRecyclerFragment() {
    val viewModel: SearchAddressViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Tapping a suggestion hands it to the shared view model.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        AddressSuggestionsAdapter { suggestion -> viewModel.selectSuggestion(suggestion) }

    /**
     * The dividers have 16 dp of inset on each side and 1 dp of extra height, and none is drawn
     * after the last item. At a density of 2.0 that gives a 32 px inset and 2 px of extra height.
     */
    override fun addDefaultDecoration(view: RecyclerView) {
        val drawable = VerticalDividerDecoration()
        val inset = DimenUtils.dpToPx(16f).roundToInt()
        drawable.loadDivider(requireContext(), R.drawable.shape__list_divider)
        drawable.leftInset = inset
        drawable.rightInset = inset
        drawable.drawLast = false
        drawable.heightExtra = DimenUtils.dpToPx(1f).roundToInt()
        view.addItemDecoration(drawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel
            .getState()
            .observe(viewLifecycleOwner) { onAddressStateChanged(it) }
    }

    override fun getPlaceholderView(layout: ConstraintLayout): View {
        return createPlaceholderFromStringRes(
            R.drawable.ic_destination_distance,
            requireContext().getColor(R.color.recycler_empty_layout_image_tint),
            R.string.addressSuggestionsFragment_emptyMessage
        )
    }

    /**
     * The secondary placeholder offers a retry, which RetrySearchClick handles for this fragment.
     */
    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View =
        createRetryPlaceholder(RetrySearchClick(this))

    /** Suggestions fill the list; no match and errors show their placeholders. */
    private fun onAddressStateChanged(state: ScreenState) = ListStateObserver(this).invoke(state)

    companion object {
        const val INITIAL_INDEX = 0
    }
}

/**
 * The address search screen: the stop's letter, the address and search inputs over the map, and
 * the suggestions list below. It owns the SearchAddressViewModel that the map and the list share.
 */
open class SearchAddressFragment : BaseLayoutFragment() {

    /**
     * The model is scoped to this fragment, so the child fragments that look up their parent get
     * this same instance.
     */
    val searchViewModel: SearchAddressViewModel by viewModels {
        ProviderViewModelFactory(SearchAddressViewModelProvider(this))
    }

    val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentSearchAddressBinding::class.java)::bind)

    /** The slide-in of the search panel, kept so it can be cancelled with the view. */
    var searchPanelAnimator: ViewPropertyAnimator? = null

    val recordAudioPermission = Manifest.permission.RECORD_AUDIO

    /**
     * registerForActivityResult has to run while the fragment is being created, so both launchers
     * are set up as properties.
     */
    val speechRecognizerIntent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechResultCallback(this))

    /**
     * The permission result goes to RecordAudioPermissionCallback, which decides what happens
     * next.
     */
    private val recordAudioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), RecordAudioPermissionCallback(this))

    override fun getLayoutResId(): Int = R.layout.fragment__search_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and stops when the view is destroyed.
            searchViewModel.uiDataFlow.collect(AddressStateCollector<Unit>(this@SearchAddressFragment))
        }
        searchViewModel.getState().observe(viewLifecycleOwner, StateObserver(ScreenStateHandler(this, 1)))
        binding.searchInput.editText.setImeAction(EditorInfo.IME_ACTION_SEARCH, SearchEditorActionListener(binding.searchInput, this))
        // Voice search always starts with a permission request, and the speech intent is never
        // launched from here.
        binding.voiceButton.setOnClickListener { recordAudioPermissionLauncher.launch(recordAudioPermission) }
        // The slide-in waits for a layout pass, because the panel's height is needed to know where
        // the animation starts.
        addGlobalLayoutListener(LayoutAnimationListener(binding.searchPanel, binding.searchPanel, this))
    }

    override fun onDestroyView() {
        // The animator is cancelled before the view is torn down, so it does not keep running on a
        // view that is being released.
        searchPanelAnimator?.cancel()
        super.onDestroyView()
    }

    /** Shows the search progress while an address is looked up. */
    fun showLoadingState() {
        binding.progressBar.isVisible = true
    }

    /** Hides the search progress once a result, no match or an error came back. */
    fun showListState() {
        binding.progressBar.isVisible = false
    }

    /** What the chosen address does to the booking's route. */
    enum class Mode {
        EDIT, ADD_FIRST, ADD_INTERMEDIATE, ADD_LAST, ADD_NOT_SPECIFIED, ADD_DROP, ADD_STOP_AND_WAIT_STOP,
        ADD_DESTINATION_UNKNOWN_STOP, PICKUP_STOP, DROP_OFF
    }

    companion object {
        /**
         * The mode is an enum, which the bundle stores as a Serializable. stopId may be null.
         */
        fun getInstance(bookingId: UUID, mode: Mode, stopId: UUID?) = SearchAddressFragment().apply {
            arguments = bundleOf("ARG_BOOKING_ID" to bookingId, "ARG_EDIT_STOP_MODE" to mode, "ARG_STOP_ID" to stopId)
        }
    }
}

/**
 * A collector for the UI data flow. It adds the child fragments once, and on every emission it
 * refreshes the stop badge and the address text.
 */
class AddressStateCollector<T>(private val fragment: SearchAddressFragment) : FlowCollector<SearchAddressViewModel.UiData> {
    override suspend fun emit(value: SearchAddressViewModel.UiData) {
        run {
            val uiData = value
            val point = uiData.startLatLng
            // Child fragments are added only while the map container is empty. Later emissions,
            // and child fragments that the fragment manager has restored, therefore do not lead to
            // duplicates.
            if (fragment.childFragmentManager.findFragmentById(R.id.mapFragmentContainer) == null) {
                run {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    val mapFragment: Fragment = SearchAddressMapFragment()
                    // When a start point is known, the map opens at zoom 17 centred on that point;
                    // otherwise the map uses its default options.
                    if (point != null) {
                        val options = GoogleMapOptions()
                        options.camera(CameraPosition.fromLatLngZoom(point, 17f))
                        mapFragment.arguments = bundleOf("MapOptions" to options)
                    }
                    transaction.add(R.id.mapFragmentContainer, mapFragment)
                    transaction.add(R.id.addressSuggestionsLayout, AddressSuggestionsFragment())
                    // commitAllowingStateLoss does not throw after the state has been saved, but
                    // the transaction can then be lost.
                    transaction.commitAllowingStateLoss()
                }
            }
            run {
                fragment.binding.stopView.bind(uiData.stopOrder, uiData.stopType, Stop.OrderType.CURRENT)
                val address = uiData.addressCaption
                // A null caption leaves the address field as it is.
                if (address != null) {
                    fragment.binding.addressInput.setText(address)
                }
                Unit
            }
        }
    }

}

/**
 * A LiveData observer that hands each value to a ScreenStateHandler. Equality and the hash come
 * from that handler, so two observers wrapping the same handler compare equal.
 */
class StateObserver(private val handler : ScreenStateHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
    = handler

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can be equal, and then
        // only if it has the same delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }


    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()

    }

    override fun onChanged(value: Any?) {
        handler.invoke(value)

    }
}

/**
 * A layout listener that runs once and slides the search panel down from above into its place. The
 * panel starts above its laid-out position by its own height, and its translation is animated to 0
 * over the system's long animation time.
 */
class LayoutAnimationListener(private val layout : FrameLayout, private val content : FrameLayout,private val fragment : SearchAddressFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not start the animation
        // again.
        layout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        // For a panel 240 px tall, the panel starts at -240 and slides to 0.
        val startTranslation = -fragment.binding.searchPanel.height.toFloat()
        content.setTranslationY(startTranslation)
        val animator = fragment.binding.searchPanel.animate()
        animator.translationY(0f)
        animator.setDuration(fragment.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        animator.setInterpolator(AnimationUtils.loadInterpolator(ComponentHolder.getComponent(),
            android.R.interpolator.accelerate_quad))
        animator.setListener(AnimationResetListener(fragment))
        animator.start()
        // The animator is stored so that onDestroyView can cancel it.
        fragment.searchPanelAnimator = animator

    }
}

/**
 * This wraps a binder as a function of the fragment. requireView throws if the fragment has no
 * view yet.
 */
class FragmentBindingReference(private val receiver: FragmentViewBinder<ViewBinding>) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return receiver.bind(fragment, fragment.requireView())
    }
}

class OwnerFunction(private val fragment: SearchAddressFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}

class StoreOwnerFunction(private val owner: OwnerFunction) : () -> ViewModelStoreOwner {
    /**
     * A fragment is a ViewModelStoreOwner, so the cast holds for the fragment that OwnerFunction
     * returns.
     */
    override fun invoke(): ViewModelStoreOwner = owner.invoke() as ViewModelStoreOwner
}

/**
 * The owner is resolved lazily, so its store is read only when the store is first asked for.
 */
class ViewModelStoreFunction(private val owner: Lazy<Any>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}

class ViewModelExtrasFunction(private val owner: Lazy<Any>) : () -> CreationExtras {
    /**
     * This uses the owner's default creation extras when it has a default factory, and
     * CreationExtras.Empty otherwise.
     */
    override fun invoke(): CreationExtras = ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
