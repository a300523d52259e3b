/*
 * Runnable that smoothly scrolls the news list to position 0. The recycler binding must exist when
 * it runs, so it has to run while the fragment's view is alive.
 */
package app.screen;

import kotlin.reflect.KProperty;

public final class ScrollToTopRunnable implements Runnable {
    public final DriverNewsFragment screen;

    public ScrollToTopRunnable(DriverNewsFragment driverNewsFragment) {
        this.screen = driverNewsFragment;
    }

    @Override
    public final void run() {
        KProperty<Object>[] kPropertyArr = DriverNewsFragment.bindingProperties4;
        this.screen.getRecyclerBinding().recyclerView.smoothScrollToPosition(0);
    }
}
