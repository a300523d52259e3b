/*
 * Maps an Integer index to the matching suggestion string of the form state. getOrNull yields null
 * for an index outside the list, and a null index also yields null.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public final class OptionLabelResolver implements Function1 {
    public final OptionsHolder options;

    public OptionLabelResolver(OptionsHolder options) {
        this.options = options;
    }

    @Override
    public final Object invoke(Object value) {
        Number index = (Integer) value;
        return index != null ? (String) kotlin.collections.CollectionsKt.getOrNull(options.formState.getSuggestions(), index.intValue()) : null;
    }
}
