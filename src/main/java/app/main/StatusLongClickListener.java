/*
 * Long-press handler that passes the MainStatusButton's status, read at press time, to the
 * callback; when there is no status it sends nothing.
 */
package app.main;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.Status;
import com.telsaria.taxi.mobile.driver.ui.main.views.MainStatusButton;

public final class StatusLongClickListener implements View.OnLongClickListener {
    public final MainStatusButton statusButton;
    public final kotlin.jvm.functions.Function1 callback;

    public StatusLongClickListener(MainStatusButton statusButton, kotlin.jvm.functions.Function1 callback) {
        this.statusButton = statusButton;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        Status status = statusButton.status;
        if (status != null) {
            callback.invoke(status);
        }
        // It returns true in every case, so the long press is consumed and no ordinary click
        // follows it.
        return true;
    }
}
