/*
 * Resizes the buttons of a ButtonBarView when one of its alert buttons expands or collapses. On
 * expand, each button goes through ExpandedButtonMapper with the button's position and gets sizes
 * and paddings in small-then-normal order. On collapse, the buttons picked by ButtonFilter first
 * get a notification update, then each goes through CollapsedButtonMapper with normal-then-small
 * order.
 */
package app.main;

import java.util.Iterator;

import filters.ButtonFilter;

import java.util.Iterator;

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
        // A bar with one child or none is left untouched.
        if (barView.getChildCount() > 1) {
            int indexOfChild = barView.indexOfChild(button);
            // The mapped sequence is lazy, so the mapper runs for each button only as the loop
            // pulls it.
            kotlin.sequences.Sequence mapped = kotlin.sequences.SequencesKt.map(ButtonBarView.buttonsOf(barView), new ExpandedButtonMapper(indexOfChild));
            Iterator iterator = mapped.iterator();
            while (iterator.hasNext()) {
                AlertButton.applySize((AlertButton) iterator.next(), barView.buttonSmallSize, barView.buttonNormalSize, barView.buttonSmallPadding, barView.buttonNormalPadding);
            }
        }
    }

    @Override
    public final void onCollapsed() {
        ButtonBarView barView = this.barView;
        if (barView.getChildCount() > 1) {
            AlertButton button = this.button;
            // ButtonFilter is built with this button and kind 1 to pick which buttons get the
            // notification update below.
            kotlin.sequences.Sequence others = kotlin.sequences.SequencesKt.filter(ButtonBarView.buttonsOf(barView), new ButtonFilter(button, 1));
            Iterator iterator = others.iterator();
            while (iterator.hasNext()) {
                AlertButton.updateNotification((AlertButton) iterator.next(), null, 2);
            }
            // The position is read after the notification updates and reflects the bar's current
            // child order.
            int indexOfChild = barView.indexOfChild(button);
            kotlin.sequences.Sequence mapped = kotlin.sequences.SequencesKt.map(ButtonBarView.buttonsOf(barView), new CollapsedButtonMapper(indexOfChild));
            Iterator mappedIterator = mapped.iterator();
            while (mappedIterator.hasNext()) {
                // The size and padding pairs are passed in the opposite order from onExpanded.
                AlertButton.applySize((AlertButton) mappedIterator.next(), barView.buttonNormalSize, barView.buttonSmallSize, barView.buttonNormalPadding, barView.buttonSmallPadding);
            }
        }
    }
}
