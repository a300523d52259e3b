/*
 * Creates the app's dialogs and fragments, each through its no-argument constructor. ModuleHolder
 * caches a single factory obtained from ComponentHolder through UiModuleFactoryProvider, but every
 * create call still returns a new object, so nothing is shared between callers.
 */
package app.di;

import app.bids.VelrenixTorlaTixMapFragment;
import app.bookingdetails.JobHistoryFragment;
import app.dialog.FinalPriceDialogFragment;
import app.dialog.FinishJobDialog;
import app.main.callbacks.MainMenuFragment;
import app.main.callbacks.NoShowDialog;
import app.ui.rank2.RankServiceQueueRecyclerFragment;
import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment;
import jobdetails.alerts.TimerFragment;
import payments.PaymentBalanceFragment;

public class UiModuleFactory {

    /**
     * Every create method follows this pattern; the returned fragment is new and not yet attached
     * to any activity or shown.
     */
    public FinalPriceDialogFragment createFinalPriceDialogFragment() {
        return new FinalPriceDialogFragment();
    }

    public FinishJobDialog createFinishJobDialog() {
        return new FinishJobDialog();
    }

    public MainMenuFragment createMainMenuFragment() {
        return new MainMenuFragment();
    }

    public JobHistoryFragment createJobHistoryFragment() {
        return new JobHistoryFragment();
    }

    public MenuFragment createMenuFragment() {
        return new MenuFragment();
    }

    public NoShowDialog createNoShowDialog() {
        return new NoShowDialog();
    }

    public PaymentBalanceFragment createPaymentBalanceFragment() {
        return new PaymentBalanceFragment();
    }

    public VelrenixTorlaTixMapFragment createVelrenixTorlaTixMapFragment() {
        return new VelrenixTorlaTixMapFragment();
    }

    public RankServiceQueueRecyclerFragment createRankServiceQueueRecyclerFragment() {
        return new RankServiceQueueRecyclerFragment();
    }

    public TimerFragment createTimerFragment() {
        return new TimerFragment();
    }
}
