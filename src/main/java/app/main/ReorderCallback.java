package app.main;

import java.util.Iterator;

import filters.ButtonFilter;

import uw.e_2$a;

public final class ReorderCallback implements ButtonBarView.ButtonBarListener {
    public final ButtonBarView barView;
    public final AlertButton button;

    public ReorderCallback(ButtonBarView barView, AlertButton button) {
        this.barView = barView;
        this.button = button;
    }

    @Override
    public final void onExpanded() {
        ButtonBarView barView = this.barView;
        // With one child or none there is nothing to resize.
        if (barView.getChildCount() > 1) {
            int indexOfChild = barView.indexOfChild(button);
            // This button's child index is passed to the mapper.
            uw.u_2 mapped = uw.s_2.i(ButtonBarView.buttonsOf(barView), new ExpandedButtonMapper(indexOfChild));
            Iterator iterator = mapped.a.iterator();
            while (iterator.hasNext()) {
                // Expanding passes the small size and padding first and the normal ones second;
                // collapsing swaps that order.
                AlertButton.applySize((AlertButton) mapped.b.invoke(iterator.next()), barView.buttonSmallSize, barView.buttonNormalSize, barView.buttonSmallPadding, barView.buttonNormalPadding);
            }
        }
    }

    @Override
    public final void onCollapsed() {
        ButtonBarView barView = this.barView;
        if (barView.getChildCount() > 1) {
            AlertButton button = this.button;
            // Buttons kept by ButtonFilter get a notification update with null and 2 before any
            // resizing.
            uw.e_2 others = uw.s_2.h(ButtonBarView.buttonsOf(barView), new ButtonFilter(button, 1));
            e_2$a iterator = new e_2$a(others);
            while (iterator.hasNext()) {
                AlertButton.updateNotification((AlertButton) iterator.next(), null, 2);
            }
            // The index is read after the notification updates, so it matches the children at
            // resize time.
            int indexOfChild = barView.indexOfChild(button);
            uw.u_2 mapped = uw.s_2.i(ButtonBarView.buttonsOf(barView), new CollapsedButtonMapper(indexOfChild));
            Iterator mappedIterator = mapped.a.iterator();
            while (mappedIterator.hasNext()) {
                AlertButton.applySize((AlertButton) mapped.b.invoke(mappedIterator.next()), barView.buttonNormalSize, barView.buttonSmallSize, barView.buttonNormalPadding, barView.buttonSmallPadding);
            }
        }
    }
}
