/*
 * Each invoke builds a new SavedStateViewModelFactory for the held ChatFragment, backed by a
 * ChatViewModelFactory made from the same fragment.
 */
package app.booking;

import app.common.SavedStateViewModelFactory;

public final class FlowSupplier implements kotlin.jvm.functions.Function0 {
    public final ChatFragment fragment;

    public FlowSupplier(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ChatFragment chatFragment = fragment;

        ChatViewModelFactory factory = new ChatViewModelFactory(chatFragment);

        return new SavedStateViewModelFactory(chatFragment, factory);
    }
}
