/*
 * Single-argument callback with two behaviours picked by caseIndex. Case 0 maps an Integer index
 * to the option string at that position in an OptionsHolder, falling back to "" when the index or
 * the stored entry is null. Any other caseIndex reacts to ScreenState changes for a
 * LogoutFragment. Loading shows the progress overlay. Success hides it with animation, then either
 * finishes the activity or opens the login screen. Any other state changes nothing, and that
 * branch returns Unit.
 */
package app.functions;

import app.binding.LifecycleViewBindingDelegate;
import app.ui.start.LogoutFragment;
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.databinding.FragmentLogoutBinding;
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LogoutScreenObserver implements Function1 {
        public final int caseIndex;
        public final Object receiver;

        public LogoutScreenObserver(Object receiver, int caseIndex) {
            this.caseIndex = caseIndex;
            this.receiver = receiver;
        }

        @Override
        public final Object invoke(Object index) {
            int caseIndex = this.caseIndex;
            Object receiver = this.receiver;

            switch (caseIndex) {
                case 0 -> {
                    OptionsHolder holder = (OptionsHolder) receiver;
                    Number indexInt = (Integer) index;
                    // A null index yields "" before get is reached. The entry is fetched twice,
                    // once to test it for null and once to return it.
                    return indexInt != null
                            ? (holder.options.get(indexInt.intValue()) != null
                            ? holder.options.get(indexInt.intValue())
                            : "")
                            : "";
                }

                default -> {
                    LogoutFragment fragment = (LogoutFragment) receiver;
                    ScreenState state = (ScreenState) index;

                    if (state instanceof ScreenState.Loading) {
                        ProgressLayout progress = fragment.getBinding().progressLayout;
                        ProgressLayout.showLoading(progress, R.color.progress_layout_bg, 3);
                    } else if (state instanceof ScreenState.Success) {
                        ProgressLayout progress = fragment.getBinding().progressLayout;
                        progress.hideWithAnimation(null);
                        // When getUtils is true, the host activity is closed. Otherwise the login
                        // screen opens with the auto-login and auto-update flags from the
                        // fragment's arguments, and a missing key reads as false.
                        if (fragment.getUtils()) {
                            fragment.requireActivity().finish();
                        } else {
                            MainActivityViewModel viewModel = fragment.getActivityViewModel();
                            boolean autoLogin = fragment.requireArguments().getBoolean("ARG_AUTO_LOGIN");
                            boolean autoUpdate = fragment.requireArguments().getBoolean("ARG_AUTO_UPDATE");
                            viewModel.showLoginScreen(autoLogin, autoUpdate);
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        }
    }
