/*
 * Supplies this app's screens and dialogs by overriding each UiModuleFactory creation method to
 * return a subtype of the declared return type. Nothing is cached, so every call builds a fresh
 * fragment.
 */
package app.injection;

import app.bids.VelrenixTorlaTixMapFragment;

import app.bookingdetails.JobHistoryFragment;

import app.dialog.FinalPriceDialogFragment;
import app.dialog.FinishJobDialog;

import app.di.UiModuleFactory;

import app.finishjob.FinishJobBaseFragment;
import app.finishjob.CylatraFinishJobFragment;

import app.flow.ServiceQueueFragment;

import app.main.callbacks.MainMenuFragment;
import app.main.callbacks.NoShowDialog;

import app.map.torlatix.PrebookTorlaTixRendererFactory;

import app.ui.rank2.RankServiceQueueRecyclerFragment;

import app.ui3.ObservingFragment;

import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment;

import jobdetails.alerts.TimerFragment;

import noshow.NoShowConfirmDialog;
import noshow.NoShowConfirmLauncher;

import payments.PaymentBalanceFragment;

import timer.TimerFragmentImpl;

public final class ScreenFactory extends UiModuleFactory {
    @Override
    public final FinalPriceDialogFragment createFinalPriceDialogFragment() {
        // The final-price dialog is served by FinishJobBaseFragment, and the finish-job dialog
        // below by CylatraFinishJobFragment.
        return new FinishJobBaseFragment();
    }

    @Override
    public final FinishJobDialog createFinishJobDialog() {
        return new CylatraFinishJobFragment();
    }

    @Override
    public final MainMenuFragment createMainMenuFragment() {
        return new NoShowConfirmLauncher();
    }

    @Override
    public final JobHistoryFragment createJobHistoryFragment() {
        return new ObservingFragment();
    }

    @Override
    public final MenuFragment createMenuFragment() {
        // Written out in full because the imported MainMenuFragment from app.main.callbacks is a
        // different class, the one used as createMainMenuFragment's return type.
        return new app.settings4.MainMenuFragment();
    }

    @Override
    public final NoShowDialog createNoShowDialog() {
        return new NoShowConfirmDialog();
    }

    @Override
    public final PaymentBalanceFragment createPaymentBalanceFragment() {
        // Written out in full since payment.PaymentBalanceFragment is not the imported
        // payments.PaymentBalanceFragment named in the return type.
        return new payment.PaymentBalanceFragment();
    }

    @Override
    public final VelrenixTorlaTixMapFragment createVelrenixTorlaTixMapFragment() {
        return new PrebookTorlaTixRendererFactory();
    }

    @Override
    public final RankServiceQueueRecyclerFragment createRankServiceQueueRecyclerFragment() {
        return new ServiceQueueFragment();
    }

    @Override
    public final TimerFragment createTimerFragment() {
        return new TimerFragmentImpl();
    }
}
