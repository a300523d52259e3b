package signature;

import android.os.Vibrator;

import app.core.SoundPlayer;
import app.common.ProviderViewModelFactory;
import events.ActionEvent;
import providers.AppContext;
import kotlin.Unit;

/** Runs one of several actions on its target, chosen by index. */
public final class MultiActionThunk implements kotlin.jvm.functions.Function0 {
    /**
     * The target's runtime type must match the action. Action 0 needs a TakePhotoFragment, action
     * 1 a kw.l_2, and any other value an AppContext. A mismatch throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public MultiActionThunk(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                TakePhotoFragment fragment = (TakePhotoFragment) this.target;
                TakePhotoFragment.Companion companion = TakePhotoFragment.Companion;
                SignatureContainerProvider provider = new SignatureContainerProvider(fragment);
                return new ProviderViewModelFactory(provider);
            }
            case 1: {
                ((kotlin.jvm.functions.Function1) this.target).invoke(ActionEvent.Triggered.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                AppContext controller = (AppContext) this.target;
                AppContext current = AppContext.instance;
                return new SoundPlayer(controller, (Vibrator) controller.getVibrator());
            }
        }
    }
}
