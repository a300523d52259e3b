/*
 * Captures every argument of PaymentFormComposable.render, so the call can be replayed later as a
 * two-argument lambda. Only the composer comes from each invocation.
 */
package app.functions;

import co.AppScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import r0.Composer;
import kotlin.Unit;

import java.util.List;

public final class PaymentFormWrapper implements Function2 {
        public final boolean enabled;
        public final AppScope scope;
        public final FieldItem fieldItem;
        public final List items;
        public final Function1 onChange;
        public final long minWidth;
        public final long maxWidth;
        public final Function0 action;
        /**
         * Flags from the captured call. invoke sets the lowest bit before passing them through
         * r0.m2_2.a, so 0 becomes 1 and 6 becomes 7.
         */
        public final int flags;

        public PaymentFormWrapper(boolean enabled, AppScope scope, FieldItem fieldItem, List items, Function1 onChange, long minWidth, long maxWidth, Function0 action, int flags) {
            this.enabled = enabled;
            this.scope = scope;
            this.fieldItem = fieldItem;
            this.items = items;
            this.onChange = onChange;
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
            this.action = action;
            this.flags = flags;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            int updated = r0.m2_2.a(flags | 1);
            PaymentFormComposable.render(enabled, scope, fieldItem, items, onChange, minWidth, maxWidth, action, composer, updated);
            return Unit.INSTANCE;
        }

    }
