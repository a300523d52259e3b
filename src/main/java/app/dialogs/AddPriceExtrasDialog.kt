/*
 * Shows a bottom-button dialog with a scrollable list of price extras. The base class inflates the
 * layout from getScrollableContentLayoutId and hands it to onScrollableContentInflated, which sets
 * binding. onViewCreated reads binding only after super.onViewCreated, so that must happen first.
 * It then sets up the list and adapter and starts watching the view model state. The positive
 * button gets its action from getPositiveAction.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.dpToPx
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import app.events.PriceExtrasEventAction
import app.ui.pricing.AddPriceExtrasAdapter
import app.resources.PriceFormatter
import app.util.ServiceLocator
import app.ui.helpers.VerticalDividerDecoration
import com.telsaria.taxi.mobile.driver.databinding.LayoutAddPriceExtrasDialogBinding
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AddPriceExtrasViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Bottom-button dialog listing price extras. The positive button runs PriceExtrasSaveHandler.
 */
class AddPriceExtrasDialog : BottomButtonsDialogFragment() {

    /**
     * This is lateinit and is set only in onScrollableContentInflated, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutAddPriceExtrasDialogBinding

    /**
     * viewModels() scopes the view model to this fragment, so it is shared by everything that
     * reaches it through the dialog.
     */
    val viewModel: AddPriceExtrasViewModel by viewModels()


    /**
     * Stays null until onViewCreated creates the adapter.
     */
    internal var priceAdapter: AddPriceExtrasAdapter? = null

    /**
     * Builds a new handler on every call.
     */
    override fun getPositiveAction(): BaseDialogFragment.() -> Unit =
        PriceExtrasSaveHandler(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyContentOutline()
        // Set up the list of Price Extras
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        val divider = VerticalDividerDecoration().apply {
            loadDivider(requireContext(), R.drawable.shape__list_divider)
            // The dialog menu item height is used as the divider's left inset, in pixels.
            leftInset =
                binding.recyclerView.resources.getDimensionPixelSize(R.dimen.dialog_menu_item_height)
            drawLast = false
            // The float from dpToPx(1f) is rounded to the nearest whole pixel, so 2.75 becomes 3.
            heightExtra = dpToPx(1f).roundToInt()
        }
        binding.recyclerView.addItemDecoration(divider)
        // A formatter passed in arguments takes precedence. Without one, the app's price
        // formatter is used.
        val formatter = arguments?.getParcelable<PriceFormatter>("PRICE_FORMATTER_ARG")
            ?: ServiceLocator.app().appComponent.priceFormatter
        // The adapter gets the formatter chosen above and callbacks that hold this dialog.
        priceAdapter = AddPriceExtrasAdapter(formatter, ExtrasCallbacks(this))
        binding.recyclerView.adapter = priceAdapter

        applyContentOutline()

        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.getState().observe(viewLifecycleOwner, Observer(PriceExtrasEventAction(this, 1)))
    }

    override fun getScrollableContentLayoutId(): Int {
        // The base class inflates this layout as the scrollable content and passes the view to
        // onScrollableContentInflated.
        return R.layout.layout__add_price_extras_dialog
    }

    override fun onScrollableContentInflated(view: View) {
        // The ref is new on each call, so its element starts null and the bind branch below always
        // runs.
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        // The destroy observer gets the same ref, so it works on the binding created here.
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(
                LayoutAddPriceExtrasDialogBinding::class.java
            ).bind(this, view)
            bindingRef.element = viewBinding
        }
        // The cast holds because the only value put into the ref is a LayoutDialogTitle-free
        // LayoutAddPriceExtrasDialogBinding built above.
        binding = viewBinding as LayoutAddPriceExtrasDialogBinding
    }

    override fun getTitleText(): String {
        return getString(R.string.addExtraDialog_title)
    }
}
