/*
 * Drives a swipe-to-confirm status button. The touch listener drags the swipe handle along the
 * button, copies its x position into the fill drawable's progress, and invokes the callback with
 * the button's status when the finger lifts close enough to the far edge. On lift or cancel the
 * handle animates back to its rest position over 200 ms, and SwipeUpdateListener applies each
 * animated value. In right-to-left layouts the handle rests at the right end and is swiped
 * leftwards; otherwise it rests at marginEnd on the left.
 */
package app.main;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telsaria.taxi.mobile.driver.databinding.ViewMainStatusButtonBinding;
import com.telsaria.taxi.mobile.driver.db.data.Status;
import com.telsaria.taxi.mobile.driver.ui.main.views.MainStatusButton;

import app.common.AppUtilsKt;
import app.common.DimenUtils;

public final class StatusButtonTouchListener implements View.OnTouchListener {
    public final MainStatusButton statusButton;
    public final ViewMainStatusButtonBinding binding;
    public final kotlin.jvm.functions.Function1 callback;

    public StatusButtonTouchListener(MainStatusButton statusButton, ViewMainStatusButtonBinding binding, kotlin.jvm.functions.Function1 callback) {
        this.statusButton = statusButton;
        this.binding = binding;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainStatusButton button = this.statusButton;
        MainStatusButton.FillDrawable indicator = button.fillDrawable;
        ViewMainStatusButtonBinding binding = this.binding;
        View swipeView = binding.swipeView;
        // The layout direction is read again on every touch event, so a direction change takes
        // effect on the next event.
        boolean rightToLeft = AppUtilsKt.isRightToLeft();
        kotlin.jvm.functions.Function1 callback = this.callback;

        // The swipe runs towards the start edge in right-to-left layouts
        if (rightToLeft) {
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE.
            if (action != 0) {
                if (action == 1 || action == MotionEvent.ACTION_CANCEL) {
                    double position = swipeView.getX();
                    double marginStart = button.marginStart;
                    // Only ACTION_UP confirms, when the handle's left edge is within 10% of the
                    // width plus marginStart; width 400 and marginStart 8 need x below 48. A
                    // cancel only returns the handle.
                    if (action == 1 && position < button.getWidth() * 0.1 + marginStart) {
                        Status status = button.status;
                        if (status != null) {
                            callback.invoke(status);
                        }
                    }
                    // The handle animates back to the right end: marginStart plus the view width,
                    // minus the handle width and 4dp.
                    ValueAnimator animator = ValueAnimator.ofFloat(swipeView.getX(),
                            button.marginStart + view.getWidth() - swipeView.getWidth() - DimenUtils.dpToPx(4.0F));
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(200L);
                    animator.addUpdateListener(new SwipeUpdateListener(binding, animator, button));
                    animator.start();
                    return true;
                }
                // Other actions are not handled and return false.
                if (action != 2) {
                    return false;
                }
                // The handle is centred on the finger while it stays fully inside the button; with
                // handle width 80 and the finger at 200, its left edge goes to 160.
                if (motionEvent.getX() > swipeView.getWidth() / 2 && motionEvent.getX() + swipeView.getWidth() / 2 < button.getWidth()) {
                    swipeView.setX(motionEvent.getX() - swipeView.getWidth() / 2);
                    indicator.setProgress(swipeView.getX());
                }
                // When the finger nears the right edge, the handle is pinned so its right side
                // sits marginEnd inside the button.
                if (motionEvent.getX() + swipeView.getWidth() / 2 + button.marginEnd > button.getWidth() && swipeView.getX() + swipeView.getWidth() / 2 < button.getWidth()) {
                    swipeView.setX((float) button.getWidth() - swipeView.getWidth() - button.marginEnd);
                    indicator.setProgress(swipeView.getX());
                }
                float x = motionEvent.getX();
                // The halving is integer division done before the float conversion, so an odd
                // handle width drops half a pixel.
                float halfWidth = swipeView.getWidth() / 2;
                float start = button.marginStart;
                // Near the left edge the handle is pinned at marginStart, and the move is consumed
                // at once.
                if (x < halfWidth + start) {
                    swipeView.setX(start);
                    indicator.setProgress(swipeView.getX());
                    return true;
                }
            } else if (!(motionEvent.getX() >= button.getWidth() - swipeView.getWidth())) {
                return false;
            }
        } else {
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action == 1 || action == MotionEvent.ACTION_CANCEL) {
                    double position = swipeView.getX() + swipeView.getWidth();
                    double marginEnd = button.marginEnd;
                    // Confirms on ACTION_UP when the handle's right edge passes 90% of the width
                    // plus marginEnd; width 400 and marginEnd 8 need it beyond 368.
                    if (action == 1 && position > button.getWidth() * 0.9 + marginEnd) {
                        Status status = button.status;
                        if (status != null) {
                            callback.invoke(status);
                        }
                    }
                    // The handle animates from its current x back to marginEnd, its rest position
                    // on the left.
                    ValueAnimator animator = ValueAnimator.ofFloat(swipeView.getX(), button.marginEnd);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(200L);
                    animator.addUpdateListener(new SwipeUpdateListener(binding, animator, button));
                    animator.start();
                    return true;
                }
                if (action != 2) {
                    return false;
                }
                if (motionEvent.getX() > swipeView.getWidth() / 2 && motionEvent.getX() + swipeView.getWidth() / 2 < button.getWidth()) {
                    swipeView.setX(motionEvent.getX() - swipeView.getWidth() / 2);
                    indicator.setProgress(swipeView.getX());
                }
                // When the finger nears the right end, the handle is pinned marginStart in from
                // the edge.
                if (motionEvent.getX() + swipeView.getWidth() / 2 + button.marginStart > button.getWidth() && swipeView.getX() + swipeView.getWidth() / 2 < button.getWidth()) {
                    swipeView.setX((float) button.getWidth() - swipeView.getWidth() - button.marginStart);
                    indicator.setProgress(swipeView.getX());
                }
                float x = motionEvent.getX();
                float halfWidth = swipeView.getWidth() / 2;
                float end = button.marginEnd;
                // When the finger returns near the left edge, the handle is pinned at marginEnd
                // and the move is consumed.
                if (x < halfWidth + end) {
                    swipeView.setX(end);
                    indicator.setProgress(swipeView.getX());
                    return true;
                }
            } else if (!(motionEvent.getX() <= swipeView.getX() + swipeView.getWidth())) {
                return false;
            }
        }
        // An accepted down, or a move that did not end at a left-edge pin, is consumed here.
        return true;
    }
}
