/*
 * Composes a label whose text and semantics depend on two captured flags. An optional label is
 * formatted through the optional-label string resource with the plain label as its argument.
 * Unless semantics are disabled, the label gets a ClearAndSetSemanticsElement built from a
 * ClearSemanticsLambda. That lambda is stored in the composer's remembered slot so it is created
 * once and reused on later recompositions. The whole body is skipped when the changed bits and the
 * composer allow it.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class OptionalLabelLambda implements Function2 {
    public final boolean optional;
    public final String label;
    public final boolean semanticsDisabled;

    public OptionalLabelLambda(String label, boolean optional, boolean semanticsDisabled) {
        this.optional = optional;
        this.label = label;
        this.semanticsDisabled = semanticsDisabled;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Worked example: a changed value of 2 while the composer is skipping jumps to the group
        // end, while any other low-bit pattern composes the label.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-771945217);
            // For example, with optional true and a label such as "Name", the resource is
            // formatted with "Name". With optional false, "Name" is used unchanged.
            String label = this.optional
                    ? StringResources.stringResource(R.string.stripe_form_label_optional,
                    new Object[]{this.label}, composer)
                    : this.label;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-771935689);
            Modifier semantics;
            // The replaceable group opened above wraps both branches, so both paths close it
            // before LabelText runs.
            if (this.semanticsDisabled) {
                semantics = Modifier.Companion;
            } else {
                composer.startReplaceableGroup(-771933550);
                Object remembered = composer.rememberedValue();
                // An Empty sentinel means nothing is remembered yet, so a new lambda is created
                // and stored. Later passes reuse the same instance.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new ClearSemanticsLambda();
                    composer.updateRememberedValue(remembered);
                }
                Function1 clearSemantics = (Function1) remembered;
                composer.endReplaceableGroup();
                AtomicInteger nextId = SemanticsIds.nextId;
                semantics = new ClearAndSetSemanticsElement(clearSemantics);
            }
            composer.endReplaceableGroup();
            LabelComposables.LabelText(label, semantics, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
