/*
 * Inflates layout__custom_tab_view and offers setters for the arrow's direction and visibility,
 * the counter's visibility, the selected look and three margins. The four colour fields only hold
 * values, starting at 0; nothing here applies them.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telsaria.taxi.mobile.driver.databinding.LayoutCustomTabViewBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * One tab of a [CustomTabLayout]: a title, an optional counter and an optional arrow that shows
 * the tab's sort direction. The layout colours it selected or not.
 */
class CustomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class SortDirection { ASCENDING, DESCENDING }

    val binding: LayoutCustomTabViewBinding

    /**
     * Writing this field directly changes the reported direction but not the arrow;
     * setTabArrowState updates both.
     */
    @JvmField
    var tabArrowState: SortDirection = SortDirection.DESCENDING

    val sortDirection: SortDirection get() = tabArrowState

    var selectedBackgroundColor = 0
    var selectedTextColor = 0
    var deselectedBackgroundColor = 0
    var deselectedTextColor = 0

    init {
        binding = LayoutCustomTabViewBinding.bind(inflate(context, R.layout.layout__custom_tab_view, this))
        binding.arrowImageView.setImageResource(android.R.drawable.arrow_down_float)
    }

    /**
     * The arrow points down for descending and up for ascending.
     */
    fun setTabArrowState(direction: SortDirection) {
        tabArrowState = direction
        // The drawable points down, so turning it 180 degrees makes it point up.
        binding.arrowImageView.rotation = if (direction == SortDirection.ASCENDING) 180f else 0f
    }

    fun setCounterVisible(visible: Boolean) {
        binding.counter.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setArrowsVisible(visible: Boolean) {
        binding.arrowImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSelectedState(selected: Boolean) {
        // isSelected is also passed on to the child views, so selectors in the layout follow it;
        // the arrow is dimmed to half opacity when the tab is not selected.
        isSelected = selected
        binding.arrowImageView.alpha = if (selected) 1f else 0.5f
    }

    fun setTopMargin(margin: Float) {
        (binding.containerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The value is in pixels and truncated, so 12.7 becomes 12. Reassigning layoutParams
            // requests a new layout so the margin takes effect. If the params are not
            // MarginLayoutParams, the call does nothing, as in the two divider setters below.
            it.topMargin = margin.toInt()
            binding.containerLayout.layoutParams = it
        }
    }

    fun setLeftDividerMargin(margin: Float) {
        (binding.topDividerLeft.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = margin.toInt()
            binding.topDividerLeft.layoutParams = it
        }
    }

    fun setRightDividerMargin(margin: Float) {
        (binding.topDividerRight.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginEnd = margin.toInt()
            binding.topDividerRight.layoutParams = it
        }
    }
}
