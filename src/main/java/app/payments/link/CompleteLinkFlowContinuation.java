/*
 * A Kotlin coroutine continuation for the completeLinkFlow suspend function of
 * DefaultCompleteLinkFlow. Its fields keep the locals, flag, state label and result that must
 * survive while that function is suspended.
 */
package app.payments.link;

import kotlin.coroutines.jvm.internal.DebugMetadata;

    @DebugMetadata(
            c = "com.stripe.android.link.confirmation.DefaultCompleteLinkFlow",
            f = "CompleteLinkFlow.kt",
            l = {94, 110},
            m = "completeLinkFlow"
    )
    public final class CompleteLinkFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        // L$0, Z$0 and linkHandle hold values saved before a suspension and read again on
        // resumption.
        public Object L$0;
        public boolean Z$0;
        public int label;
        public Object result;
        public final DefaultCompleteLinkFlow this$0;
        public com.stripe.android.link.j linkHandle;

        public CompleteLinkFlowContinuation(DefaultCompleteLinkFlow flow, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
            super(completion);
            this.this$0 = flow;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit marks the call as a resumption with this continuation rather
            // than a fresh call.
            this.label |= 0x80000000;
            // The function is entered again with null arguments, so its state on resumption must
            // come from the fields saved here.
            return this.this$0.a(null, null, null, this);
        }
    }
