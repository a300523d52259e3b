/*
 * Lays out a row of equally weighted tab views. Their count, titles, colors, counter and arrow
 * visibility and initial sort arrows come from styled attributes. The selected index in
 * lastSelectedTabPosition is the state everything else reads: updateTabStyles recolors every tab
 * from it, selectTab changes it and restyles, and the saved instance state carries it across
 * recreation. Each tab's click listener receives its index and this layout, and construction ends
 * with the first tab selected.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.graphics.Color.BLACK
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.StyleableIds
import app.ui.helpers.TabSelectionClickListener

class CustomTabLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    /**
     * Equals the number of titles when a title array is given. Otherwise it is the integer
     * attribute at index 7, which defaults to 0 and so creates no tabs.
     */
    val tabCount: Int
    /**
     * Dividers are only managed when there are more than two tabs.
     */
    private val dividersVisible: Boolean
    private val counterVisible: Boolean
    @JvmField
    val arrowsVisible: Boolean
    private var titles: List<CharSequence> = emptyList()
    /**
     * These color defaults are always overwritten in init by attribute or resource colors.
     */
    private var selectedBackgroundColor = -1
    private var selectedTextColor = BLACK
    private var deselectedBackgroundColor = BLACK
    private var deselectedTextColor = -1
    /**
     * Holds one sort flag per tab, read from a boolean array resource; when it is empty, every tab
     * starts descending.
     */
    private val ascendingFlags: ArrayList<Boolean> = ArrayList()
    /**
     * Stays -1 until init selects the first tab; every styling pass reads it as the selected
     * index.
     */
    var lastSelectedTabPosition = -1
    @JvmField
    var tabSelectedListener: OnTabSelectedListener? = null

    fun setTabSelectedListener(listener: OnTabSelectedListener?) {
        tabSelectedListener = listener
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrsFlags, 0, 0)

        counterVisible = typedArray.getBoolean(1, false)
        arrowsVisible = typedArray.getBoolean(0, false)

        // A missing or empty array leaves titles empty, so the tab count falls back to the integer
        // attribute.
        val textArray = typedArray.getTextArray(8)
        if (textArray != null && textArray.isNotEmpty()) {
            titles = textArray.toList()
        }
        tabCount = if (titles.isNotEmpty()) {
            titles.size
        } else {
            typedArray.getInt(7, DEFAULT_TAB_POSITION)
        }
        dividersVisible = tabCount > 2

        selectedBackgroundColor = typedArray.getColor(
            2,
            context.getColor(R.color.custom_tab_item_selected_bg)
        )
        selectedTextColor = typedArray.getColor(
            3,
            context.getColor(R.color.custom_tab_item_text_selected_color)
        )
        deselectedBackgroundColor = typedArray.getColor(
            4,
            context.getColor(R.color.custom_tab_item_deselected_bg)
        )
        deselectedTextColor = typedArray.getColor(
            5,
            context.getColor(R.color.custom_tab_item_text_deselected_color)
        )

        // A resource id of 0 means no flag array was given; each entry that cannot be read
        // defaults to false, which means descending.
        val ascendingFlagsId = typedArray.getResourceId(6, 0)
        if (ascendingFlagsId != 0) {
            val tempArray = resources.obtainTypedArray(ascendingFlagsId)
            for (index in 0 until tempArray.length()) {
                ascendingFlags.add(tempArray.getBoolean(index, false))
            }
            tempArray.recycle()
        }

        typedArray.recycle()

        for (i in 0 until tabCount) {
            // When flags exist, the array must hold at least tabCount entries, because each tab
            // index reads its own flag.
            val direction = if (ascendingFlags.isNullOrEmpty()) {
                CustomTabView.SortDirection.DESCENDING
            } else {
                if (ascendingFlags[i]) {
                    CustomTabView.SortDirection.ASCENDING
                } else {
                    CustomTabView.SortDirection.DESCENDING
                }
            }
            val it = CustomTabView(context)
            // A match-parent width with an equal weight of 1 splits the row evenly among the tabs.
            val weightParams = LayoutParams(-1, -1)
            weightParams.weight = 1F
            it.layoutParams = weightParams
            it.setCounterVisible(counterVisible)
            it.setArrowsVisible(arrowsVisible)
            it.setTabArrowState(direction)
            it.selectedBackgroundColor = selectedBackgroundColor
            it.selectedTextColor = selectedTextColor
            it.deselectedBackgroundColor = deselectedBackgroundColor
            it.deselectedTextColor = deselectedTextColor
            addView(it)
        }

        for (i in 0 until tabCount) {
            getChildAt(i).setOnClickListener(TabSelectionClickListener(i, this))
        }

        // The field still holds its initial -1 here, so the first tab becomes selected and all
        // tabs are styled before the titles are set.
        if (lastSelectedTabPosition == -1) {
            lastSelectedTabPosition = 0
            updateTabStyles()
        }

        if (titles.isNotEmpty()) {
            for (i in 0 until tabCount) {
                // titles is non-empty only when it also set tabCount, so each index has a title.
                getChildAt(i).binding.title.text = titles[i]
            }
        }
    }

    /**
     * Every child must be a CustomTabView; any other child fails this cast.
     */
    override fun getChildAt(index: Int): CustomTabView {
        return super.getChildAt(index) as CustomTabView
    }

    /**
     * Restyles all tabs, then sets the chosen tab's arrow; no listener is called here.
     */
    fun selectTab(tabPosition: Int, ascending: Boolean) {
        lastSelectedTabPosition = tabPosition
        updateTabStyles()

        getChildAt(tabPosition).setTabArrowState(
            if (ascending) CustomTabView.SortDirection.ASCENDING else CustomTabView.SortDirection.DESCENDING
        )
    }

    /**
     * Each tab is styled according to its side of the selection. The selected tab gets the
     * selected colors, while the other tabs get deselected colors plus one selected bottom corner
     * on the tab that touches the selection. With three tabs and index 1 selected, tab 0 gets a
     * selected bottom-right and tab 2 a selected bottom-left background.
     */
    fun updateTabStyles() {
        for (i in 0 until tabCount) {
            getChildAt(i).apply {
                val b = binding
                when {
                    i == lastSelectedTabPosition -> {
                        b.bottomLeftBg.setBackgroundColor(selectedBackgroundColor)
                        b.bottomRightBg.setBackgroundColor(selectedBackgroundColor)
                        b.containerLayout.background.setTint(selectedBackgroundColor)
                        b.title.setTextColor(selectedTextColor)
                        setTopMargin(resources.getDimension(R.dimen.custom_tab_layout_top_margin))
                        b.counter.background.setTint(selectedTextColor)
                        b.counter.setTextColor(selectedTextColor)
                        setSelectedState(true)
                        // Index 0 is matched first, so a single tab takes the first-tab corners. A
                        // selected middle tab gets deselected top corners and zero divider
                        // margins.
                        when (i) {
                            0 -> {
                                b.topLeftBg.setBackgroundColor(selectedBackgroundColor)
                                b.topRightBg.setBackgroundColor(deselectedBackgroundColor)
                                setLeftDividerMargin(resources.getDimension(R.dimen.custom_tab_top_divider_margin))
                            }
                            // The last tab mirrors the first: a selected top-right corner, a
                            // deselected top-left corner and a margin on the right divider.
                            tabCount - 1 -> {
                                b.topLeftBg.setBackgroundColor(deselectedBackgroundColor)
                                b.topRightBg.setBackgroundColor(selectedBackgroundColor)
                                setRightDividerMargin(resources.getDimension(R.dimen.custom_tab_top_divider_margin))
                            }
                            else -> {
                                b.topLeftBg.setBackgroundColor(deselectedBackgroundColor)
                                b.topRightBg.setBackgroundColor(deselectedBackgroundColor)
                                setLeftDividerMargin(0F)
                                setRightDividerMargin(0F)
                            }
                        }
                    }
                    // These are the tabs before the selection; only the direct left neighbor gets
                    // a selected bottom-right corner.
                    i < lastSelectedTabPosition -> {
                        b.bottomLeftBg.setBackgroundColor(deselectedBackgroundColor)
                        b.containerLayout.background.setTint(deselectedBackgroundColor)
                        b.title.setTextColor(deselectedTextColor)
                        setTopMargin(1.5F)
                        b.counter.background.setTint(deselectedTextColor)
                        b.counter.setTextColor(deselectedTextColor)
                        setSelectedState(false)
                        b.topLeftBg.setBackgroundColor(deselectedBackgroundColor)
                        b.topRightBg.setBackgroundColor(deselectedBackgroundColor)
                        if (i == lastSelectedTabPosition - 1) {
                            b.bottomRightBg.setBackgroundColor(selectedBackgroundColor)
                        } else {
                            b.bottomRightBg.setBackgroundColor(deselectedBackgroundColor)
                        }
                        setLeftDividerMargin(0F)
                        setRightDividerMargin(0F)
                    }
                    else -> {
                        // These are the tabs after the selection, mirroring the case above with
                        // the bottom-left corner.
                        b.bottomRightBg.setBackgroundColor(deselectedBackgroundColor)
                        b.containerLayout.background.setTint(deselectedBackgroundColor)
                        b.title.setTextColor(deselectedTextColor)
                        setTopMargin(1.5F)
                        b.counter.background.setTint(deselectedTextColor)
                        b.counter.setTextColor(deselectedTextColor)
                        setSelectedState(false)
                        b.topLeftBg.setBackgroundColor(deselectedBackgroundColor)
                        b.topRightBg.setBackgroundColor(deselectedBackgroundColor)
                        if (i == lastSelectedTabPosition + 1) {
                            b.bottomLeftBg.setBackgroundColor(selectedBackgroundColor)
                        } else {
                            b.bottomLeftBg.setBackgroundColor(deselectedBackgroundColor)
                        }
                        setLeftDividerMargin(0F)
                        setRightDividerMargin(0F)
                    }
                }
            }
        }

        // A divider is hidden on the selected tab, on the tab before it and on the last tab. With
        // four tabs and index 1 selected, only tab 2 shows its divider.
        if (dividersVisible) {
            val selectedTabIndex = indexOfChild(getChildAt(lastSelectedTabPosition))
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    binding.verticalDividerView.visibility = if (i == selectedTabIndex || i == selectedTabIndex - 1 || i == this@CustomTabLayout.childCount - 1) GONE else VISIBLE
                }
            }
        }
    }

    /**
     * Only the selected index is saved and restored, and the tabs are restyled whether or not the
     * state holds it.
     */
    public override fun onRestoreInstanceState(incomeState: Parcelable?) {
        var state: Parcelable? = incomeState
        if (state is SavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            lastSelectedTabPosition = state.getSelectedPosition()
        } else {
            super.onRestoreInstanceState(state)
        }

        updateTabStyles()
    }

    /**
     * Wraps the parent state so the selected index is saved along with it.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val savedState: Parcelable = super.onSaveInstanceState()!!

        val state = SavedState(savedState)
        state.setSelectedPosition(lastSelectedTabPosition)
        return state
    }

    open class OnTabSelectedListener {
        /**
         * The default does nothing.
         */
        open fun onTabSelected(position: Int) {
        }

        open fun onTabReselected(position: Int) {
            throw NullPointerException()
        }
    }

    /**
     * Parcelable state that holds the selected tab index on top of the parent view state.
     */
    class SavedState : View.BaseSavedState {

        private var selectedPosition: Int = 0

        constructor(parcelable: Parcelable) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel)

        override fun describeContents(): Int = 0

        /**
         * The parent fields are written before the index, and createFromParcel reads them back in
         * that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedPosition)
        }

        fun setSelectedPosition(position: Int) {
            this.selectedPosition = position
        }

        fun getSelectedPosition(): Int = this.selectedPosition

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    val state = SavedState(parcel)
                    // Read after the parcel constructor has consumed the parent fields, which
                    // matches the order used by writeToParcel.
                    state.selectedPosition = parcel.readInt()
                    return state
                }

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Used as the fallback tab count when there are no titles and no count attribute.
         */
        private const val DEFAULT_TAB_POSITION = 0
    }
}
