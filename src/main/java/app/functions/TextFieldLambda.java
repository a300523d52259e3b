/*
 * Lets TextFieldComposables.TextField be called again with its full set of captured arguments: the
 * enabled flag, config, modifier, style, input transform, paddings, label, colors, spacing and
 * callback. TextField takes two changed words and one defaults word. Invoking this object ignores
 * its second argument, computes both changed words from the captured values, passes the defaults
 * word unchanged and returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TextFieldLambda implements Function2 {
    public final boolean enabled;
    public final TextFieldConfig config;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final InputTransform transform;
    public final float startPadding;
    public final float endPadding;
    public final String label;
    public final OtpElementColors colors;
    public final float spacing;
    public final Callback callback;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldLambda(boolean enabled, TextFieldConfig config, Modifier modifier, TextStyle textStyle,
                           InputTransform transform, float startPadding, float endPadding, String label,
                           OtpElementColors colors, float spacing, Callback callback, int changedFlags,
                           int changedFlags2, int defaultFlags) {
        this.enabled = enabled;
        this.config = config;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.transform = transform;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.label = label;
        this.colors = colors;
        this.spacing = spacing;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first changed word gets bit 1 ORed in before the update call.
        int updatedFlags = RecomposeUtils.updateChangedFlags(this.changedFlags | 1);
        // The second word is passed through updateChangedFlags without the extra bit. Swapping the
        // two words would attach the bits to the wrong parameters.
        int updatedFlags2 = RecomposeUtils.updateChangedFlags(this.changedFlags2);
        TextFieldComposables.TextField(this.enabled, this.config, this.modifier, this.textStyle,
                this.transform, this.startPadding, this.endPadding, this.label, this.colors,
                this.spacing, this.callback, composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
