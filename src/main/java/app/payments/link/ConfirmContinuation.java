/*
 * A Kotlin coroutine continuation for the confirm suspend function of
 * DefaultLinkConfirmationHandler, keeping two saved handler references, the state label and the
 * last result across suspensions.
 */
package app.payments.link;

import kotlin.coroutines.jvm.internal.DebugMetadata;

    @DebugMetadata(
            c = "com.stripe.android.link.confirmation.DefaultLinkConfirmationHandler",
            f = "DefaultLinkConfirmationHandler.kt",
            l = {72, 73},
            m = "confirm"
    )
    public final class ConfirmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public DefaultLinkConfirmationHandler L$0;
        public DefaultLinkConfirmationHandler L$1;
        public int label;
        public Object result;
        public final DefaultLinkConfirmationHandler this$0;

        public ConfirmContinuation(DefaultLinkConfirmationHandler handler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
            super(completion);
            this.this$0 = handler;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit on label tells c that it is resuming this continuation, not starting a
            // new confirmation.
            this.label |= 0x80000000;
            // The null argument is not used to resume; the saved fields above carry the state.
            return this.this$0.c(null, this);
        }
    }
