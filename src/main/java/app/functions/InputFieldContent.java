/*
 * Compose content lambda that shows the current text of a captured state through m0.f8_2.b, and
 * skips itself when the composer allows.
 */
package app.functions;

import kotlin.jvm.functions.Function2;
import r0.Composer;
import r0.State;
import kotlin.Unit;

public final class InputFieldContent implements Function2 {
        public final State<String> textState;

        public InputFieldContent(State<String> textState) {
            this.textState = textState;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            // When the low two bits of changed equal 2 and the composer reports it may skip, the
            // body jumps to the group end and reads no state.
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String value = this.textState.getValue();
                int flags = 131070;
                m0.f8_2.b(value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, flags);
            }
            return Unit.INSTANCE;
        }

    }
