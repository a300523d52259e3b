/*
 * Replays SelectionFieldWrapperComposable.render for a captured field, enabled flag and change
 * callback, with the composer from each call.
 */
package app.functions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import r0.Composer;
import kotlin.Unit;

public final class SelectionFieldWrapper implements Function2 {
        public final SelectionFieldModel.SelectionField field;
        public final boolean enabled;
        public final Function1 onChange;

        /**
         * The trailing int is accepted but not stored, so invoke passes r0.m2_2.a(1) whatever
         * value was given here.
         */
        public SelectionFieldWrapper(SelectionFieldModel.SelectionField field, boolean enabled, Function1 onChange, int unused) {
            this.field = field;
            this.enabled = enabled;
            this.onChange = onChange;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            int updated = r0.m2_2.a(1);
            SelectionFieldWrapperComposable.render(this.field, this.enabled, this.onChange, composer, updated);
            return Unit.INSTANCE;
        }

    }
