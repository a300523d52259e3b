/*
 * Replays SelectionFieldComposable.render with the captured enabled flag, view model, options,
 * selection and modifier, and takes only the composer from each invocation.
 */
package app.functions;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import r0.Composer;
import kotlin.Unit;

import java.util.Set;

public final class SelectionFieldContent implements Function2 {
        public final boolean enabled;
        public final SelectionFieldViewModel viewModel;
        public final Set options;
        public final FormModel selected;
        public final Modifier modifier;
        public final int flags;
        public final int extraFlags;

        public SelectionFieldContent(boolean enabled, SelectionFieldViewModel viewModel, Set options, FormModel selected, Modifier modifier, int flags, int extraFlags) {
            this.enabled = enabled;
            this.viewModel = viewModel;
            this.options = options;
            this.selected = selected;
            this.modifier = modifier;
            this.flags = flags;
            this.extraFlags = extraFlags;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            // Only flags gets its lowest bit set and goes through r0.m2_2.a. extraFlags passes
            // unchanged as the last argument, so the two must keep their positions.
            int updated = r0.m2_2.a(flags | 1);
            SelectionFieldComposable.render(this.enabled, viewModel, options, selected, modifier, composer, updated, extraFlags);
            return Unit.INSTANCE;
        }

    }
