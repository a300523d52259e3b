package app.ui.list

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.DimenUtils
import app.ui.helpers.VerticalDividerDecoration
import util.BooleanUtils
import app.util.DensityUtils
import app.util.lazyUnsynchronized
import com.telsaria.taxi.mobile.driver.databinding.FragmentCommonRecyclerBinding
import com.telsaria.taxi.mobile.driver.databinding.ViewBasePlaceholderRecyclerBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import androidx.core.view.OneShotPreDrawListener

/**
 * Base fragment that shows a [RecyclerView] and switches between these states:
 * 1. Loading: progress-bar
 * 2. Error: secondary placeholder, or the list if there is none
 * 3. Empty: placeholder with a message, or the list if there is none
 * 4. Normal: [RecyclerView]
 */
abstract class BaseRecyclerFragment : BaseLayoutFragment(),
    Callback {

    /**
     * Both are set once per view in onViewCreated and stay null when the subclass supplies none.
     * In that case the empty and error states fall back to showing the list.
     */
    var placeholderView: View? = null
    private var secondaryPlaceholderView: View? = null

    /**
     * Adapter shown in the list.
     */
    @get:JvmName("currentAdapter")
    var adapter: RecyclerView.Adapter<*>? = null
        private set

    /**
     * Lazily created observer that refreshes the list state on adapter data changes.
     */
    private val adapterObserverLazy: Lazy<AdapterDataObserver> = lazyUnsynchronized {
        // owner is set here, before any adapter can register this observer and notify it.
        AdapterDataObserver().apply { owner = this@BaseRecyclerFragment }
    }

    private val bindingDelegate =
        LifecycleViewBindingDelegate(FragmentViewBinder(FragmentCommonRecyclerBinding::class.java)::bind)

    /**
     * The binding of the fragment's recycler layout.
     */
    val recyclerBinding: FragmentCommonRecyclerBinding by bindingDelegate

    /**
     * Whether the top scroll indicator is updated.
     */
    protected var canScrollUp = false

    /**
     * Whether the bottom scroll indicator is updated.
     */
    protected var canScrollDown = false

    /**
     * Returns the layout resource id of the view that contains the [RecyclerView].
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment__common_recycler
    }

    fun createPlaceholderFromStringRes(image: Int, color: Int, message: Int): View {
        return createPlaceholderView(
            image,
            color,
            getString(message),
        )
    }

    /**
     * Creates default placeholder view.
     * @param image a drawable res (image) of the view.
     * @param color a color filter for the image, or -1 for none.
     * @param message a text message to show.
     * @param onRetryClicked called on the retry button click; the button is hidden when null.
     */
    fun createPlaceholderView(image: Int, color: Int = -1, message: String, onRetryClicked: (() -> Unit)? = null): View {
        // Inflated against the root layout for its layout params but not attached.
        // attachViewToLayout adds it. The root is null before the fragment has a view.
        val view = layoutInflater.inflate(R.layout.view__base_placeholder_recycler, findRootLayout(), false)
        val viewBinding = ViewBasePlaceholderRecyclerBinding.bind(view)

        viewBinding.placeholderImageView.apply {
            setImageResource(image)

            // -1 is the no-filter value, so opaque white (0xFFFFFFFF as an ARGB int) cannot be
            // used as the filter color.
            if (color != -1) {
                setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }

        viewBinding.placeholderMessage.text = message

        viewBinding.placeholderRetryButton.apply {
            if (onRetryClicked == null) {
                isVisible = false
                // Leaves only the apply block, and the view is still returned.
                return@apply
            }

            setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View) {
                    onRetryClicked()
                }
            })
        }

        return view
    }

    /**
     * Creates retry view.
     */
    fun createRetryPlaceholder(onRetry: (() -> Unit)): View {
        // Image and message stay as the layout defines them; only the retry click is set.
        val view = layoutInflater.inflate(R.layout.view__base_placeholder_recycler, findRootLayout(), false)
        val viewBinding = ViewBasePlaceholderRecyclerBinding.bind(view)

        viewBinding.placeholderRetryButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                onRetry.invoke()
            }
        })

        return view
    }

    fun attachViewToLayout(view: View) {
        view.id = View.generateViewId()
        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        // Stays hidden until one of the show*State methods makes it visible.
        view.isVisible = false

        // Does nothing when the fragment has no view or no rootView child.
        findRootLayout()?.addView(view)
    }

    fun findRootLayout(): ConstraintLayout? {
        return view?.findViewById(R.id.rootView)
    }


    /**
     * Creates the adapter; called when no adapter is set yet.
     */
    protected abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * Creates and setups a layout manager for [RecyclerView]. By default, it's a
     * [LinearLayoutManager].
     */
    protected open fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /**
     * Subclass can override this method to add a default item decoration for the recycler view.
     */
    protected open fun addDefaultDecoration(view: RecyclerView) {
        val defOffset = DimenUtils.dpToPx(16f)
        addItemDecoration(view, defOffset, defOffset, defOffset, defOffset)
    }

    /**
     * Adds a divider decorator for a recycler view
     */
    fun addItemDecoration(view: RecyclerView, top: Float, bottom: Float, left: Float, right: Float) {
        val itemDecoration = VerticalDividerDecoration()
        itemDecoration.loadDivider(requireContext(), R.drawable.shape__list_divider)
        itemDecoration.leftInset = DensityUtils.toIntPixels(left)
        itemDecoration.rightInset = DensityUtils.toIntPixels(right)
        itemDecoration.topInset = DensityUtils.toIntPixels(top)
        itemDecoration.bottomInset = DensityUtils.toIntPixels(bottom)
        itemDecoration.drawLast = false
        itemDecoration.heightExtra = DensityUtils.toIntPixels(DimenUtils.dpToPx(1f))
        view.addItemDecoration(itemDecoration)
    }

    /**
     * Sets the layout manager, the item animator and the default decoration of the list.
     * Subclasses can override this method to set up the [RecyclerView] differently.
     */
    protected open fun setupRecyclerView(view: RecyclerView) {
        view.layoutManager = createLayoutManager()
        view.itemAnimator = DefaultItemAnimator()
        addDefaultDecoration(view)
    }

    protected open fun getPlaceholderView(layout: ConstraintLayout): View? = null

    protected open fun getSecondaryPlaceholderView(layout: ConstraintLayout): View? = null

    /**
     * Placeholders must be attached before any state call, because every show*State method toggles
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findRootLayout()?.apply {
            placeholderView = getPlaceholderView(this)?.also {
                attachViewToLayout(it)
            }

            secondaryPlaceholderView = getSecondaryPlaceholderView(this)?.also {
                attachViewToLayout(it)
            }
        }

        setupRecyclerView(recyclerBinding.recyclerView)

        // An adapter kept from an earlier view is reattached and shown as a list. Only a first
        // creation shows loading. It stays loading until the adapter reports a change through the
        // observer.
        if (getAdapter() == null) {
            showLoadingState()
            setAdapter(createAdapter())
        } else {
            if (recyclerBinding.recyclerView.adapter == null) {
                recyclerBinding.recyclerView.adapter = getAdapter()
            }
            showListState()
        }
    }


    /**
     * Replaces the adapter and moves the data observer from the old adapter to the new one.
     */
    protected open fun setAdapter(newValue: RecyclerView.Adapter<*>?) {
        // The same observer instance moves to the new adapter, so the old one stops calling run().
        // With a null newValue it is only unregistered.
        adapter?.unregisterAdapterDataObserver(getAdapterObserver())
        adapter = newValue
        adapter?.registerAdapterDataObserver(getAdapterObserver())
        recyclerBinding.recyclerView.adapter = newValue
    }

    /**
     * Returns the current adapter, or null if none is set.
     */
    protected open fun getAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    /**
     * Shows loading state.
     */
    fun showLoadingState() {
        LogMasker.logWarning("setLoadingState")

        // Logs on every call, but does nothing else when the progress bar is already visible.
        if (recyclerBinding.progressBar.visibility != View.VISIBLE) {
            recyclerBinding.progressBar.visibility = View.VISIBLE
            recyclerBinding.recyclerView.visibility = View.GONE
            placeholderView?.isVisible = false
            secondaryPlaceholderView?.isVisible = false
            recyclerBinding.progressBar.startProgressAnimation()
            updateScrollIndicators()
        }
    }

    /**
     * Shows list state.
     */
    open fun showListState() {
        LogMasker.logWarning("setListState")

        // Checks only list visibility. When the list is already shown, placeholders are not
        // re-hidden.
        if (recyclerBinding.recyclerView.visibility != View.VISIBLE) {
            recyclerBinding.recyclerView.visibility = View.VISIBLE
            recyclerBinding.progressBar.visibility = View.GONE
            placeholderView?.isVisible = false
            secondaryPlaceholderView?.isVisible = false
            updateScrollIndicators()
        }
    }

    /**
     *  Shows error state
     */
    open fun showErrorState() {
        LogMasker.logWarning("setErrorState")

        // With no secondary placeholder, the error state shows the list instead.
        if (secondaryPlaceholderView != null) {
            if (secondaryPlaceholderView?.isVisible != true) {
                secondaryPlaceholderView?.isVisible = true
                recyclerBinding.recyclerView.visibility = View.GONE
                recyclerBinding.progressBar.visibility = View.GONE
                placeholderView?.isVisible = false
                updateScrollIndicators()
            }
        } else if (recyclerBinding.recyclerView.visibility != View.VISIBLE) {
            recyclerBinding.recyclerView.visibility = View.VISIBLE
            recyclerBinding.progressBar.visibility = View.GONE
            placeholderView?.isVisible = false
            updateScrollIndicators()
        }
    }

    /**
     * Shows empty state.
     */
    fun showEmptyState(message: String?) {
        LogMasker.logWarning("setEmptyState")
        if (placeholderView != null) {
            // When the placeholder is already visible, a new message is ignored. A null or empty
            // message keeps the previous text.
            if (!BooleanUtils.isTrue(placeholderView?.visibility == View.VISIBLE)) {
                placeholderView?.apply {
                    visibility = View.VISIBLE

                    if (!message.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.placeholderMessage).text = message
                    }
                }

                recyclerBinding.recyclerView.visibility = View.GONE
                recyclerBinding.progressBar.visibility = View.GONE
                secondaryPlaceholderView?.isVisible = false
                updateScrollIndicators()
            }
        } else {
            if (recyclerBinding.recyclerView.visibility != View.VISIBLE) {
                recyclerBinding.recyclerView.visibility = View.VISIBLE
                recyclerBinding.progressBar.visibility = View.GONE
                secondaryPlaceholderView?.isVisible = false
                updateScrollIndicators()
            }
        }
    }

    /**
     * Enables both scroll indicators and registers a [LoadMoreScrollListener] on the list.
     */
    fun setupScrollIndicators() {
        // Until this runs, updateScrollIndicators changes neither shadow view.
        canScrollUp = true
        canScrollDown = true
        recyclerBinding.recyclerView.addOnScrollListener(LoadMoreScrollListener(this))
    }

    fun updateScrollIndicators() {
        if (canScrollUp) {
            recyclerBinding.topShadowView.isSelected = recyclerBinding.recyclerView.run{
                // -1 checks scrolling toward the top. The shadow is selected only while the list
                // is visible.
                visibility == View.VISIBLE && canScrollVertically(-1)
            }
        }
        if (canScrollDown) {
            recyclerBinding.bottomShadowView.isSelected = recyclerBinding.recyclerView.run{
                visibility == View.VISIBLE && canScrollVertically(1)
            }
        }
    }

    protected open fun getAdapterObserver(): AdapterDataObserver {
        return adapterObserverLazy.value
    }

    final override fun onDestroy() {
        // After this, adapter changes no longer reach run().
        getAdapter()?.unregisterAdapterDataObserver(getAdapterObserver())
        super.onDestroy()
    }

    /**
     * Called on adapter data changes: shows the list and schedules an update of the scroll
     * indicators.
     */
    override fun run() {
        showListState()

        val recyclerView = recyclerBinding.recyclerView
        OneShotPreDrawListener.add(recyclerView, Runnable { updateScrollIndicators() })
    }

    /**
     * Forwards adapter data changes to [owner].
     */
    open class AdapterDataObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Must be set before the first adapter notification, or lateinit access throws.
         */
        lateinit var owner: Callback

        final override fun onChanged() {
            owner.run()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            owner.run()
        }

        final override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            owner.run()
        }
    }
}
