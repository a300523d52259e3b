/*
 * Search toolbar that switches between a title state (back button, title, search button) and a
 * search state (text field, cancel and clear buttons). The companion's collapse animates into the
 * search state, expand animates back, and setSearchMode picks one of them. setQueryText jumps
 * straight to the search state without animation. The click, text and editor-action helpers wired
 * in init receive this view or its binding. Horizontal offsets are multiplied by rtlMultiplier so
 * that slides mirror in right-to-left locales.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.setWindowFocus
import app.ui.helpers.ClearSearchTextClickListener
import app.ui.helpers.SearchCollapseListener
import app.ui.helpers.SearchExpandListener
import app.ui.helpers.SearchSubmitListener
import app.ui.helpers.SearchTextWatcher
import app.ui.helpers.SearchToolbarBackClickListener
import app.ui.helpers.SearchToolbarCallbackClickListener
import app.ui.helpers.SearchToolbarClearClickListener
import app.ui.inset.ViewUtils
import app.util.lazyUnsynchronized
import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarSearchBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.Locale
import providers.StyleableIds

class SearchToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with this as root attaches the layout to this view and returns it, so the binding
     * is bound to the views inside this layout.
     */
    private val binding = LayoutInflater.from(context).inflate(R.layout.view__toolbar_search, this)
        .let(ViewToolbarSearchBinding::bind)

    // -1 for right-to-left layouts, so horizontal animations run in the mirrored direction
    private val rtlMultiplier by lazyUnsynchronized {
        // This is evaluated once, on first use, from the default locale, so a later locale change
        // does not flip it.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }

    /**
     * These hooks start as null, and nothing in this class invokes them, so they run only if other
     * code holding this view calls them.
     */
    var onSearchClosed: (() -> Unit)? = null
    var onQueryChanged: ((CharSequence?) -> Unit)? = null

    init {
        // Index 0 of StyleableIds.attrsSingle is read as the title, and use recycles the
        // TypedArray. A missing or empty value keeps the layout's own title text.
        context.obtainStyledAttributes(attrs, StyleableIds.attrsSingle, 0, 0).use { ta ->
            val title = ta.getString(0)
            if (!title.isNullOrEmpty()) setTitle(title)
        }

        with(binding) {
            // What each listener does lives in its helper class, which gets this view, its binding
            // or both.
            ViewUtils.applyInsets(root)
            backButton.setOnClickListener(SearchToolbarCallbackClickListener(this@SearchToolbarView))
            searchButton.setOnClickListener(SearchToolbarClearClickListener(this@SearchToolbarView))
            cancelSearchButton.setOnClickListener(SearchToolbarBackClickListener(this@SearchToolbarView))
            clearSearchButton.setOnClickListener(ClearSearchTextClickListener(this))
            searchEditText.addTextChangedListener(SearchTextWatcher(this, this@SearchToolbarView))
            searchEditText.setOnEditorActionListener(SearchSubmitListener(this, this@SearchToolbarView))
        }
    }

    /**
     * Null or blank text is ignored and leaves the toolbar as it is. Otherwise the views are set
     * straight to the end state of collapse with no animation, and the field gets the text and
     * focus.
     */
    fun setQueryText(text: String?) {
        if (!text.isNullOrBlank()) {
            with(binding) {
                searchButton.apply {
                    // This matches the target of collapse's search-button slide. For example, a
                    // title of 200px and a left padding of 16px gives -116.
                    translationX = titleTextView.width * -.5f - searchButton.paddingLeft
                    isGone = true
                    alpha = 0f
                }

                cancelSearchButton.apply {
                    isVisible = true
                    translationX = 0f
                    alpha = 1f
                }

                titleTextView.apply {
                    isGone = true
                    alpha = 0f
                }

                searchEditText.apply {
                    setText(text)
                    isVisible = true
                    translationX = 0f
                    alpha = 1f
                    requestFocus()
                    // View.VISIBLE is passed to setWindowFocus here, while expand passes View.GONE
                    // when leaving search.
                    setWindowFocus(View.VISIBLE)
                }

                backButton.apply {
                    isInvisible = true
                    alpha = 0f
                }

                clearSearchButton.isVisible = true
            }
        }
    }

    fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    /** Shows the search field while a search is active, the title and buttons otherwise. */
    fun setSearchMode(active: Boolean) = if (active) collapse(this) else expand(this)

    companion object {

        /**
         * Animates from the search field back to the title and its buttons.
         */
        internal fun expand(view: SearchToolbarView) {
            // The text is cleared first so the field is empty the next time it opens. The back
            // button, title and search button become visible at once at their current alpha, and
            // the animations below bring them to full opacity.
            val binding = view.binding
            with(binding) {
                val searchEditText = searchEditText
                searchEditText.setText("")
                backButton.isVisible = true

                val titleTextView = titleTextView
                titleTextView.isVisible = true

                val searchButton = searchButton
                searchButton.isVisible = true

                searchEditText.setWindowFocus(View.GONE)
                // The search button starts one title width toward the start edge and overshoots
                // back to 0. For example, a 200px title gives -200 left-to-right and +200
                // right-to-left.
                searchButton.translationX = -titleTextView.width.toFloat() * view.rtlMultiplier
                backButton.animate().alpha(1f).apply {
                    startDelay = 100
                    duration = 400
                }
                titleTextView.animate().alpha(1f).apply {
                    startDelay = 100
                    duration = 400
                }
                searchButton.animate().translationX(0f).alpha(1f).apply {
                    interpolator = OVERSHOOT_INTERPOLATOR
                    duration = 500
                    // End-of-animation handling is left to SearchCollapseListener, which gets this
                    // animator and the binding.
                    setListener(SearchCollapseListener(this, binding))
                }

                // The outgoing field and cancel button fade out in 100ms while sliding half the
                // field width toward the end edge. For example, a 300px field gives 150, or -150
                // right-to-left.
                val offset = view.rtlMultiplier * (searchEditText.width / 2f)
                cancelSearchButton.animate().alpha(0f).translationX(offset).setDuration(100)
                searchEditText.animate().alpha(0f).translationX(offset).apply {
                    duration = 100
                    // ViewPropertyAnimator starts the other animations on the next frame anyway,
                    // so this start only makes the field's fade begin immediately.
                    start()
                }
            }
        }

        /**
         * Animates from the title to the search field.
         */
        internal fun collapse(view: SearchToolbarView) {
            // The cancel button and field are made visible but transparent and shifted one title
            // width toward the end. They then overshoot back to 0 over 500ms while the back button
            // and title fade out.
            val binding = view.binding
            with(binding) {
                val offset = binding.titleTextView.width * view.rtlMultiplier
                cancelSearchButton.apply {
                    isVisible = true
                    translationX = offset
                    alpha = 0f
                }
                searchEditText.apply {
                    isVisible = true
                    translationX = offset
                    alpha = 0f
                }
                backButton.animate().alpha(0f).setDuration(500)
                titleTextView.animate().alpha(0f).setDuration(500)
                // The search button slides toward the start by half the title width plus its start
                // padding and fades out in 100ms. For example, a 200px title and 16px padding give
                // -116, or +116 right-to-left.
                searchButton.animate().translationX((titleTextView.width * -.5f - searchButton.paddingStart) * view.rtlMultiplier).alpha(0f).apply {
                    setDuration(100)
                    // SearchExpandListener gets this animator and the binding for end-of-animation
                    // handling.
                    setListener(SearchExpandListener(this, binding))
                }
                searchEditText.animate().translationX(0f).alpha(1f).apply {
                    interpolator = OVERSHOOT_INTERPOLATOR
                    duration = 500
                }
                cancelSearchButton.animate().translationX(0f).alpha(1f).apply {
                    interpolator = OVERSHOOT_INTERPOLATOR
                    duration = 500
                    start()
                }
            }
        }

        // A tension of 1.5 sets how far the slides run past their target before settling back.
        private val OVERSHOOT_INTERPOLATOR = OvershootInterpolator(1.5f)
    }
}
