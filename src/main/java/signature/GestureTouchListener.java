/*
 * Feeds every touch on a view to the stored GestureDetector, which recognizes gestures from that
 * stream of events.
 */
package signature;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TakePhotoFragment.Companion companion = TakePhotoFragment.Companion;
        detector.onTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the detector has seen it.
        return false;
    }
}
