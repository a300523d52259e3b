/*
 * Shows a bottom-button dialog that edits price extras as a list backed by the extras view model.
 * The base dialog inflates the scrollable content and calls back so it can be bound. Once the view
 * exists, the recycler gets a layout manager, a divider and an adapter built from the price
 * formatter and the view model. Each later view-model state is mapped to a presentation list and
 * submitted to that adapter, and the positive button delegates to a price-extras action handler.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.bookingdetails.PriceExtrasActionHandler
import app.common.DimenUtils
import app.common.FragmentDestroyObserver
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import app.resources.PriceFormatter
import app.ui.helpers.VerticalDividerDecoration
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogEditPriceExtrasBinding
import app.ui.pricing.EditPriceExtrasAdapter
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditPriceExtrasViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class EditPriceExtrasDialog : BottomButtonsDialogFragment() {
    /**
     * Assigned in onScrollableContentInflated and read in onViewCreated, so that callback must
     * have run first or the lateinit access throws.
     */
    lateinit var binding: LayoutDialogEditPriceExtrasBinding

    /**
     * A new handler is built on every positive click; it gets this dialog and is invoked with the
     * dialog the base passes in.
     */
    override fun getPositiveAction(): (BaseDialogFragment.() -> Unit)? =
        { PriceExtrasActionHandler(this@EditPriceExtrasDialog, 1).invoke(this) }

    override fun getTitleText(): String =
        getString(R.string.editPriceExtrasDialog_title)

    override fun getScrollableContentLayoutId(): Int =
        R.layout.layout__dialog_edit_price_extras

    override fun onScrollableContentInflated(view: View) {
        // Reuses the binding kept for the current view lifecycle or creates a new one
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        val viewBinding = bindingRef.element
            ?: FragmentViewBinder(LayoutDialogEditPriceExtrasBinding::class.java).bind(this, view)
                .also { bindingRef.element = it }
        // The cast holds because the binder was created for this binding class.
        binding = viewBinding as LayoutDialogEditPriceExtrasBinding
    }

    /**
     * Read again on every access: uses the formatter passed in arguments, or the app's one when
     * arguments or that key are absent.
     */
    private val priceFormatter: PriceFormatter
        get() = arguments?.getParcelable<PriceFormatter>("PRICE_FORMATTER_ARG")
            ?: ServiceLocator.app().appComponent.priceFormatter

    /**
     * State updates reach the list through the recycler's adapter, not through this field.
     */
    internal var priceAdapter: EditPriceExtrasAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        priceAdapter = createPriceAdapter()
        binding.extrasRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()

            addItemDecoration(VerticalDividerDecoration().apply {
                loadDivider(requireContext(), R.drawable.shape__list_divider)
                // Dividers are inset on the left by the menu item height, and the last item gets
                // none.
                leftInset = resources.getDimensionPixelSize(R.dimen.dialog_menu_item_height)
                drawLast = false
                heightExtra = DimenUtils.dpToPx(1F).roundToInt()
            })
            // This replaces the adapter made a few lines above, so the field and the recycler end
            // up sharing this one instance.
            priceAdapter = createPriceAdapter()
            adapter = priceAdapter
        }
        showContent()
        // Tied to the view lifecycle, so updates stop when the view is destroyed; each state
        // becomes a fresh presentation list submitted to the adapter.
        viewModel.state.observe(viewLifecycleOwner) {
            with(binding.extrasRecycler.adapter as EditPriceExtrasAdapter) {
                submitList(EditPriceExtrasPresentation.create(it))
            }
        }
    }

    /**
     * Reads priceFormatter, which looks up the arguments again on each call.
     */
    private fun createPriceAdapter(): EditPriceExtrasAdapter = EditPriceExtrasAdapter(
            priceFormatter,
            viewModel
    )

    val viewModel: EditPriceExtrasViewModel by extViewModels()
}
