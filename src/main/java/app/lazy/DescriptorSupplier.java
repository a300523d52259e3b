/*
 * Produces one of two values on demand, chosen by kind. Kind 0 hands the source descriptor to
 * PluginGeneratedSerialDescriptor.b. Any other kind wraps the source RemoveNotesDialog in a
 * DialogProviderFunction with variant 1, inside a ProviderViewModelFactory. The source must match
 * its kind, or the cast in invoke throws ClassCastException.
 */
package app.lazy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.functions.Function0;

import app.common.ProviderViewModelFactory;

import app.dialogs.RemoveNotesDialog;

import app.providers.DialogProviderFunction;

public final class DescriptorSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public DescriptorSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each call for a non-zero kind builds a new factory; nothing is cached between calls.
        switch (kind) {
            case 0:
                return PluginGeneratedSerialDescriptor.b((PluginGeneratedSerialDescriptor) source);
            default:
                RemoveNotesDialog removeNotesDialog = (RemoveNotesDialog) source;
                DialogProviderFunction providerFunction = new DialogProviderFunction(removeNotesDialog, 1);
                return new ProviderViewModelFactory(providerFunction);
        }
    }
}
