/*
 * Turns a selected index into a country display name by taking that entry of the field's items and
 * looking up its country's name. A null index falls back to entry 0.
 */
package app.functions;

import kotlin.jvm.functions.Function1;
import yn.Option;

public final class CountryNameResolver implements Function1 {
    public final FieldViewModel countries;

    public CountryNameResolver(FieldViewModel countries) {
        this.countries = countries;
    }

    @Override
    public final Object invoke(Object value) {
        Number index = (Integer) value;
        Option option = (Option) countries.items.entries.get(index != null ? index.intValue() : 0);
        return CountryNames.Lookup.lookup(option.country.name);
    }
}
