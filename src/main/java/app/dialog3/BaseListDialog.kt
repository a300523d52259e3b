/*
 * Shows a scrollable single-column list in a dialog. Subclasses supply the items and the adapter.
 * The base binds the common recycler layout, sets up the RecyclerView and keeps two shadow views
 * in step with the scroll position. onContentInflated must run before onViewCreated, because
 * onViewCreated reads listDialogBinding and only that hook assigns it.
 */
package app.dialog3

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewBinder
import app.common.DimenUtils
import app.common.FragmentDestroyObserver
import app.ui.helpers.VerticalDividerDecoration
import app.ui.list2.ListItem
import com.telsaria.taxi.mobile.driver.databinding.FragmentCommonRecyclerBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

abstract class BaseListDialog<T : ListItem, VH : RecyclerView.ViewHolder> : BaseDialogFragment() {

    /**
     * Assigned in onContentInflated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listDialogBinding: FragmentCommonRecyclerBinding

    final override fun getContentLayoutId(): Int = R.layout.fragment__common_recycler
    final override fun shouldDismissOnBack(): Boolean = true

    abstract fun getItems(): List<T>
    abstract fun createAdapter(items: List<T>): RecyclerView.Adapter<VH>

    /**
     * The default divider is inset 8 dp on each side, is not drawn after the last item and gets 1
     * dp of extra height. MenuDialog replaces this with its own insets.
     */
    open fun createItemDecoration(): VerticalDividerDecoration {
        val leftInset = DimenUtils.dpToPxRounded(8)
        val rightInset = DimenUtils.dpToPxRounded(8)
        return VerticalDividerDecoration().apply {
            loadDivider(requireContext(), R.drawable.shape__list_dialog_divider)
            this.leftInset = leftInset
            this.rightInset = rightInset
            drawLast = false
            heightExtra = DimenUtils.dpToPxRounded(1)
        }
    }

    /**
     * The content view is bound when the holder is still empty after the observer has been added.
     * The binding is then copied into listDialogBinding for onViewCreated.
     */
    final override fun onContentInflated(contentView: View) {
        // The binding holder is tied to the view lifecycle
        val bindingRef = Ref.ObjectRef<FragmentCommonRecyclerBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(FragmentCommonRecyclerBinding::class.java).bind(this, contentView)
            bindingRef.element = binding
        }
        listDialogBinding = binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (listDialogBinding.recyclerView) {
            this.isVisible = true
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(createItemDecoration())

            // An adapter is built from getItems() only when the RecyclerView has none, so an
            // adapter already attached is kept.
            adapter ?: let {
                adapter = createAdapter(getItems())
            }

            // After each scroll, the top shadow is selected while content remains above and the
            // bottom shadow while content remains below. For example, a list resting at its very
            // top gives top false and bottom true. A hidden list clears both.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val binding = listDialogBinding
                    val list = binding.recyclerView
                    val shouldShowTopShadow = list.isVisible && list.canScrollVertically(-1)
                    binding.topShadowView.isSelected = shouldShowTopShadow
                    val shouldShowBottomShadow = list.isVisible && list.canScrollVertically(1)
                    binding.bottomShadowView.isSelected  = shouldShowBottomShadow
                }
            })
        }
    }
}
