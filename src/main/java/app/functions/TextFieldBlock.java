/*
 * Replays TextFieldBlockComposable.render with a captured modifier, text, enabled and read-only
 * flags, label and change callback. Only the composer comes from each invoke.
 */
package app.functions;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import r0.Composer;
import kotlin.Unit;

public final class TextFieldBlock implements Function2 {
        public final Modifier modifier;
        public final String text;
        public final boolean enabled;
        public final String label;
        public final boolean readOnly;
        public final Function1 onChange;
        public final int flags;
        public final int extraFlags;

        public TextFieldBlock(Modifier modifier, String text, boolean enabled, String label, boolean readOnly, Function1 onChange, int flags, int extraFlags) {
            this.modifier = modifier;
            this.text = text;
            this.enabled = enabled;
            this.label = label;
            this.readOnly = readOnly;
            this.onChange = onChange;
            this.flags = flags;
            this.extraFlags = extraFlags;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            // flags gets bit 0 set and goes through r0.m2_2.a. extraFlags follows unchanged,
            // matching render's order of composer, flags, extraFlags.
            int updated = r0.m2_2.a(flags | 1);
            TextFieldBlockComposable.render(modifier, text, enabled, label, readOnly, onChange, composer, updated, extraFlags);
            return Unit.INSTANCE;
        }

    }
