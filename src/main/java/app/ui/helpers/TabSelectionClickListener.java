/*
 * Click handler bound to one tab position of a CustomTabLayout. A click on a tab other than the
 * last selected one makes it the selection, restyles the tabs and reports onTabSelected; a click
 * on the already selected tab instead flips its sort arrow when arrows are shown and reports
 * onTabReselected. The layout's listener and last selected position are state it shares with every
 * other tab's handler.
 */
package app.ui.helpers;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout;
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabView;

public final class TabSelectionClickListener extends DebouncedClickListener {
    public final int position;

    public final CustomTabLayout tabLayout;

    public TabSelectionClickListener(int position, CustomTabLayout tabLayout) {
        super();
        this.position = position;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onDebouncedClick(View v) {
        CustomTabLayout tabLayout = this.tabLayout;
        // Compared with the layout's current selection at click time, so the same handler acts as
        // select or reselect depending on which tab was chosen last.
        if (this.position == tabLayout.getLastSelectedTabPosition()) {
            if (tabLayout.arrowsVisible) {
                CustomTabView currentTab = tabLayout.getChildAt(tabLayout.getLastSelectedTabPosition());
                CustomTabView.SortDirection currentDirection = currentTab.tabArrowState;
                CustomTabView.SortDirection newDirection = CustomTabView.SortDirection.DESCENDING;
                // The arrow toggles: DESCENDING becomes ASCENDING, and ASCENDING or any other
                // state becomes DESCENDING.
                if (currentDirection == CustomTabView.SortDirection.DESCENDING) {
                    newDirection = CustomTabView.SortDirection.ASCENDING;
                }
                currentTab.setTabArrowState(newDirection);
            }
            CustomTabLayout.OnTabSelectedListener tabSelectedListener = tabLayout.tabSelectedListener;
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabReselected(this.position);
            }
            // Returning here keeps a reselect from also restyling tabs and firing onTabSelected.
            return;
        }
        // The position is stored before restyling so updateTabStyles reads the new selection; for
        // example clicking tab 2 while tab 0 is selected stores 2, then styles, then reports 2.
        tabLayout.setLastSelectedTabPosition(this.position);
        tabLayout.updateTabStyles();
        CustomTabLayout.OnTabSelectedListener tabSelectedListener = tabLayout.tabSelectedListener;
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(this.position);
        }
    }
}
