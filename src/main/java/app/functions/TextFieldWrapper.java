/*
 * Replays InputFieldComposable.render for the captured text, modifier and enabled flag, taking the
 * composer from each invocation.
 */
package app.functions;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import r0.Composer;
import kotlin.Unit;

public final class TextFieldWrapper implements Function2 {
        public final String text;
        public final Modifier modifier;
        public final boolean enabled;
        public final int flags;
        public final int extraFlags;

        public TextFieldWrapper(String text, Modifier modifier, boolean enabled, int flags, int extraFlags) {
            this.text = text;
            this.modifier = modifier;
            this.enabled = enabled;
            this.flags = flags;
            this.extraFlags = extraFlags;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            // Setting bit 0 of flags before r0.m2_2.a turns 4 into 5. extraFlags is forwarded
            // untouched.
            int updated = r0.m2_2.a(flags | 1);
            InputFieldComposable.render(this.text, modifier, enabled, composer, updated, extraFlags);
            return Unit.INSTANCE;
        }

    }
