/*
 * On each global layout pass, sizes the fragment's view so it reaches from its top on screen down
 * to the bottom of the window's visible frame, plus the fragment's bottom insets, so the view
 * shrinks or grows as the keyboard opens or closes. The measured frame and the last computed
 * height live in static KeyboardState fields shared by every listener instance, and the view is
 * re-laid out only when that height changes.
 */
package app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.ui.list.BaseLayoutFragment;

/**
 * Listens the global layout change and resize view
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseLayoutFragment fragment;

    @Override
    public final void onGlobalLayout() {
        Rect visibleFrame = KeyboardState.visibleFrame;

        BaseLayoutFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Window rootWindow = activity.getWindow();
            if (rootWindow != null) {
                View rootView = rootWindow.getDecorView();
                if (rootView != null) {

                    rootView.getWindowVisibleDisplayFrame(visibleFrame);
                    View fragmentView = fragment.getView();
                    int[] location = new int[]{0, 0};
                    // Without a view the location stays 0, 0, so the height is measured from the
                    // top of the screen.
                    if (fragmentView != null) {
                        fragmentView.getLocationOnScreen(location);
                    }

                    int bottomInsets = FragmentUtilsKt.getBottomInsets(fragment);
                    int visibleHeight = visibleFrame.bottom;
                    // For example, visible bottom 1500, fragment top 200 and insets 48 give a
                    // height of 1348.
                    int keyboardHeight = visibleHeight - location[1] + bottomInsets;

                    if (KeyboardState.keyboardHeight != keyboardHeight && visibleHeight > 0) {
                        if (fragmentView != null) {
                            ViewGroup.LayoutParams layoutParams = fragmentView.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.height = keyboardHeight;
                            }
                        }

                        if (fragmentView != null) {
                            fragmentView.requestLayout();
                        }
                    }

                    // Stored on every pass, even when the resize was skipped.
                    KeyboardState.keyboardHeight = keyboardHeight;
                }
            }
        }

    }

    public KeyboardLayoutListener(BaseLayoutFragment fragment) {
        this.fragment = fragment;
    }
}
