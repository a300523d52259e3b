/*
 * Maps a position to a character offset in the current text layout, then invokes onClick with the
 * item of the first "clickable" range found at that offset.
 */
package app.loading;

import r0.q1_2;

public final class ClickableModifierAction implements kotlin.jvm.functions.Function1 {
    public final l2.b_2 annotatedText;
    public final q1_2 layoutResult;
    public final kotlin.jvm.functions.Function1 onClick;

    public ClickableModifierAction(l2.b_2 annotatedText, q1_2 layoutResult, kotlin.jvm.functions.Function1 onClick) {
        this.annotatedText = annotatedText;
        this.layoutResult = layoutResult;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object positionArg) {
        j1.f_2 position = (j1.f_2) positionArg;
        l2.g0_2 value = (l2.g0_2) this.layoutResult.getValue();
        // Nothing is invoked if layoutResult holds null or if no "clickable" range covers the
        // offset. An offset of 5, for example, queries the range 5 to 5.
        if (value != null) {
            long packedPosition = position.a;
            int offset = value.b.e(packedPosition);
            SemanticsRole role = SemanticsRole.CLICKABLE;
            l2.b_2.b_3 range = (l2.b_2.b_3) kotlin.collections.CollectionsKt.firstOrNull(annotatedText.d(offset, offset, "clickable"));
            if (range != null) {
                Object item = range.a;
                onClick.invoke(item);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
