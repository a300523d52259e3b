/*
 * Checks that DebouncedClickListener passes a first click and drops later clicks until
 * MIN_INTERVAL_MS has passed on SystemClock. Under Robolectric, SystemClock.sleep moves the clock
 * forward instead of waiting.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screen buttons use this listener so that a double tap starts an action once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DebouncedClickListenerTest {
    @Test
    public void aSecondTapWithinTheIntervalIsDroppedAndALaterOnePasses() {
        // The count is kept in an array so the anonymous listener can change it.
        int[] clicks = {0};
        View button = new View(ApplicationProvider.getApplicationContext());
        button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                clicks[0]++;
            }
        });

        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);

        SystemClock.sleep(DebouncedClickListener.MIN_INTERVAL_MS - 1);
        button.performClick();
        assertEquals(1, clicks[0]);

        // At exactly MIN_INTERVAL_MS the click passes, even though the dropped click came only 1
        // ms earlier. Dropped clicks therefore do not restart the interval.
        SystemClock.sleep(1);
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
