/*
 * Supplies by kind either a view binding for a StatusBarView (kind 0) or a ChatFragment's chat id
 * read from its arguments (any other kind).
 */
package app.main;

import com.telsaria.taxi.mobile.driver.databinding.ViewStatusBarBinding;
import com.telsaria.taxi.mobile.driver.ui.main.views.StatusBarView;

import app.booking.ChatFragment;

import java.util.UUID;

public final class StatusBarSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public StatusBarSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                StatusBarView statusBarView = (StatusBarView) target;
                // bind attaches to the status bar's existing child views and does not inflate new
                // ones.
                return ViewStatusBarBinding.bind(statusBarView);
            }
            default: {
                androidx.fragment.app.Fragment fragment = (ChatFragment) target;
                // requireArguments throws when there are no arguments; a missing ARG_CHAT_ID gives
                // null, and a value of another type fails the UUID cast.
                return (UUID) fragment.requireArguments().getSerializable("ARG_CHAT_ID");
            }
        }
    }
}
