/*
 * Asks the system to apply window insets to target once view is attached to a window, then
 * unregisters itself so the request is made a single time.
 */
package app.ui.inset;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class RequestInsetsOnAttachListener implements View.OnAttachStateChangeListener {
        public final View view;
        public final View target;

        public RequestInsetsOnAttachListener(View view, View target) {
            this.view = view;
            this.target = target;
        }

        @Override
        public final void onViewAttachedToWindow(View view) {
            // Removed before the request so that a later reattach does not trigger another inset
            // request.
            this.view.removeOnAttachStateChangeListener(this);

            ViewCompat.requestApplyInsets(target);
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {

        }
    }
