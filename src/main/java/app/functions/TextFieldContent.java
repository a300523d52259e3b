/*
 * Replays TextFieldComposable.render for the captured text and modifier, with the composer from
 * each invocation.
 */
package app.functions;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import r0.Composer;
import kotlin.Unit;

public final class TextFieldContent implements Function2 {
        public final String text;
        public final Modifier modifier;
        public final int flags;

        /**
         * The third int is dropped. The fourth becomes flags and is passed as render's last
         * argument, while the slot before it always gets r0.m2_2.a(1).
         */
        public TextFieldContent(String text, Modifier modifier, int unusedInt, int flags) {
            this.text = text;
            this.modifier = modifier;
            this.flags = flags;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            int updated = r0.m2_2.a(1);
            TextFieldComposable.render(this.text, modifier, composer, updated, flags);
            return Unit.INSTANCE;
        }

    }
