package app.dialog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.common.shake
import app.ui.inset.applyInsetIfNeed
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogBaseBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTitleTextBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import logging.LogMasker

abstract class BaseDialogFragment : BaseLayoutFragment(), ResumeListener {

    lateinit var baseDialogBinding: LayoutDialogBaseBinding
    val baseBinding: LayoutDialogBaseBinding get() = baseDialogBinding

    final override fun getLayoutResId(): Int = R.layout.layout__dialog_base

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.also {
            // The binding is kept in a reference shared with the view lifecycle observer.
            val bindingRef = Ref.ObjectRef<LayoutDialogBaseBinding?>()
            // bindingRef is new here, so the binding is always created below and then stored for
            // the observer.
            viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
            baseDialogBinding = bindingRef.element
                ?: FragmentViewBinder(LayoutDialogBaseBinding::class.java).bind(
                    this@BaseDialogFragment,
                    it
                ).also { binding -> bindingRef.element = binding }

            // The title is inflated after baseDialogBinding is assigned, because the default
            // bindTitle reads titleDelimiter from it.
            baseDialogBinding.titleViewStub.run {
                layoutResource = this@BaseDialogFragment.getTitleLayoutId()
                bindTitle(inflate())
            }
            baseDialogBinding.contentViewStub.run {
                layoutResource = this@BaseDialogFragment.getContentLayoutId()
                onContentInflated(inflate())
            }
            // With no bottom or footer layout, that stub stays uninflated. A dialog's own button
            // row (its top layout) takes the bottom stub in place of the bottom layout.
            val topLayoutId = getTopLayoutId()
            (topLayoutId ?: getBottomLayoutId())?.let { layoutId ->
                baseDialogBinding.bottomContentViewStub.run {
                    layoutResource = layoutId
                    if (topLayoutId != null) onTopContentInflated(inflate()) else onBottomContentInflated(inflate())
                }
            }
            getFooterLayoutId()?.let { layoutId ->
                baseDialogBinding.footerViewStub.run {
                    layoutResource = layoutId
                    val footerView = inflate()
                    val root = baseDialogBinding.root
                    // ConstraintSet connects views by id, so a footer without one gets a generated
                    // id.
                    if (footerView.id == View.NO_ID) {
                        footerView.id = View.generateViewId()
                    }
                    // Pin the footer to the bottom and let the content end above it.
                    ConstraintSet().apply {
                        // Cloning keeps the existing root constraints, and applyTo writes them
                        // back with the two new connections.
                        clone(root)
                        connect(footerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        connect(R.id.contentContainer, ConstraintSet.BOTTOM, footerView.id, ConstraintSet.TOP)
                        applyTo(root)
                    }
                    onFooterInflated(footerView)
                }
            }
        }

    open fun onContentInflated(view: View) {
    }

    open fun onBottomContentInflated(view: View) {
    }

    open fun onFooterInflated(view: View) {
    }

    /**
     * The dialog's own button row, if any, bound in onTopContentInflated.
     */
    open fun getTopLayoutId(): Int? = null

    open fun onTopContentInflated(view: View) {
    }

    open fun getTitleLayoutId(): Int = R.layout.layout__dialog_title_text

    /**
     * Provide layout for content
     */
    abstract fun getContentLayoutId(): Int

    /**
     * Provide layout for bottom layout component
     */
    open fun getBottomLayoutId(): Int? = null

    /**
     * Provide layout for footer. If null, no footer will be added
     */
    open fun getFooterLayoutId(): Int? = null

    open fun getTitleText(): String? = null

    open fun bindTitle(view: View) {
        val binding = LayoutDialogTitleTextBinding.bind(view)

        // A null title hides both the text and the delimiter. Otherwise getTitleText is called
        // again for the text.
        if (getTitleText() == null) {
            binding.textView.visibility = View.GONE
            baseDialogBinding.titleDelimiter.visibility = View.GONE
            return
        }
        binding.textView.text = getTitleText()
        baseDialogBinding.titleDelimiter.visibility = View.VISIBLE
    }

    /**
     * Override this method if you want to dismiss dialog when no any UI for handling back action present.
     * Default return false
     *
     * @return if true will dismiss dialog. Otherwise will keep dialog screen showing
     */
    open fun shouldDismissOnBack(): Boolean = false

    override fun onBackPressed() {
        LogMasker.debug("onBackPressed", null)
        // By default back does nothing, so the dialog stays until dismissed explicitly.
        if (shouldDismissOnBack()) {
            dismissDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        baseDialogBinding.contentContainer.applyInsetIfNeed()
        baseDialogBinding.contentContainer.clipToOutline = true

        // A tap on the root behind the content goes through onBackPressed, so it dismisses only
        // when shouldDismissOnBack is true.
        baseDialogBinding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                onBackPressed()
            }
        })
    }

    open fun dismissDialog() {
        LogMasker.debug("Dismiss dialog", null)
        parentFragmentManager.popBackStack()
    }

    /** Closes the dialog, as dismissDialog does. */
    fun dismiss() = dismissDialog()

    /** Shows the content again after a load hid it. */
    fun showContent() {
        baseDialogBinding.contentContainer.visibility = View.VISIBLE
    }

    fun applyContentOutline() {
        baseDialogBinding.contentContainer.shake()
    }
}
