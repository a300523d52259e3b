/*
 * Produces the mandate label text from the captured state, inside one replaceable group. The
 * result is a String rather than Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class MandateTextLambda implements Function2 {
    public final /* synthetic */ MandateState state;

    public MandateTextLambda(MandateState mandateState) {
        this.state = mandateState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        composer.startReplaceableGroup(-67320510);
        MandateState.MandateInfo mandateInfo = this.state.info;
        // Arrays.copyOf(args, 1) passes only the first argument, and pads with null if args is
        // empty. A null info yields null here, which the next check turns into "".
        String stringResource = (mandateInfo == null ? null
                : StringResources.stringResource(R.string.stripe_bacs_confirm_mandate_label,
                Arrays.copyOf(mandateInfo.args, 1), composer));
        if (stringResource == null)
            stringResource = "";
        // The end must pair with the start above on every path, including the path where info is
        // null.
        composer.endReplaceableGroup();
        return stringResource;
    }
}
