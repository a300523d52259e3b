package app.ui.list;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on a click only when the previous one it passed on is at least
 * MIN_INTERVAL_MS old, so a double tap starts an action once.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500L;

    private long lastClickTime = Long.MIN_VALUE;

    public DebouncedClickListener() {
    }

    /**
     * Receives each click that passes; by default hands it to {@link #onSingleClick}.
     */
    public void onDebouncedClick(View view) {
        onSingleClick(view);
    }

    public void onSingleClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != Long.MIN_VALUE && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(view);
    }
}
