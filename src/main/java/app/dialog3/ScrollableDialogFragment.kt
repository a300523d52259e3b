/*
 * Extends the base dialog so its content area is a scroll view with top and bottom shadow views,
 * with the subclass's layout inflated inside it. onContentInflated binds this wrapper and inflates
 * the subclass layout, then onViewCreated wires the listeners that select each shadow while more
 * content lies beyond that edge. If the scroll view has not been laid out yet, the first state
 * comes from a one-shot layout listener, since canScrollVertically needs measured sizes.
 */
package app.dialog3

import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogScrollableContentBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

abstract class ScrollableDialogFragment : BaseDialogFragment() {

    /**
     * Set in onContentInflated, which the base onCreateView calls, so it is null before the view
     * exists.
     */
    var scrollableBinding: LayoutDialogScrollableContentBinding? = null

    abstract fun getScrollableContentLayoutId(): Int

    /**
     * Final so subclasses give their layout through getScrollableContentLayoutId and the scroll
     * wrapper is always used.
     */
    final override fun getContentLayoutId(): Int = R.layout.layout__dialog_scrollable_content

    final override fun onContentInflated(view: View) {
        // The binding is kept in a reference shared with the view lifecycle observer.
        val bindingRef = Ref.ObjectRef<LayoutDialogScrollableContentBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        // A binding already in the shared reference is reused; otherwise a new one is bound to the
        // inflated view and stored there.
        val binding = bindingRef.element
            ?: FragmentViewBinder(LayoutDialogScrollableContentBinding::class.java).bind(
                this,
                view
            ).also { bindingRef.element = it }
        scrollableBinding = binding
        binding.contentViewStub.run {
            layoutResource = this@ScrollableDialogFragment.getScrollableContentLayoutId()
            onScrollableContentInflated(inflate())
        }
    }

    abstract fun onScrollableContentInflated(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollableBinding?.let { binding ->
            val scrollView = binding.contentScrollView
            scrollView.setOnScrollChangeListener(ScrollShadowListener(binding))

            // Before a first layout, or while a new one is pending, scroll extents are stale, so
            // the check waits for the next layout pass.
            if (!scrollView.isLaidOut || scrollView.isLayoutRequested) {
                scrollView.addOnLayoutChangeListener(ScrollLayoutListener(binding))
            } else {
                // Direction -1 asks whether content is hidden above, 1 whether content is hidden
                // below.
                binding.topShadowView.isSelected = scrollView.canScrollVertically(-1)
                binding.bottomShadowView.isSelected = scrollView.canScrollVertically(1)
            }
        }
    }

    /**
     * Selects the top shadow while content is hidden above and the bottom shadow while content is
     * hidden below, as the user scrolls.
     */
    class ScrollShadowListener(
        val binding: LayoutDialogScrollableContentBinding
    ) : View.OnScrollChangeListener {

        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            binding.topShadowView.isSelected = v.canScrollVertically(-1)
            binding.bottomShadowView.isSelected = v.canScrollVertically(1)
        }
    }

    class ScrollLayoutListener(
        val binding: LayoutDialogScrollableContentBinding
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing itself first makes this listener run once, for the first layout only.
            v.removeOnLayoutChangeListener(this)
            binding.run {
                topShadowView.isSelected = contentScrollView.canScrollVertically(-1)
                bottomShadowView.isSelected = contentScrollView.canScrollVertically(1)
            }
        }
    }
}
