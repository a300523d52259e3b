/*
 * List selection adapter that passes each selected item and its position on to a point info click
 * handler, swapping the order so the item comes first.
 */
package app.factory;

import app.velrenix.torlatix.PointInfoClickHandler;

public final class IndexedInvoker extends OnListItemSelected<Object> {
    public final PointInfoClickHandler callback;

    public IndexedInvoker(PointInfoClickHandler pointInfoClickHandler) {
        super();
        this.callback = pointInfoClickHandler;
    }

    @Override
    public final void W(int i, Object obj) {
        this.callback.invoke(obj, i);
    }
}
