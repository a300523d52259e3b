/*
 * Collects the values of three am collections into one read-only set of xl.n_2 when the class
 * loads, and gives each instance its own dm.a_2 built with 0.
 */
package app.content.types;

import am.l_2;
import am.o_2;
import am.r_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import xl.n_2;

public final class ContentTypeRegistry {
    public static final Set<n_2> CONTENT_TYPES;
    public final dm.a_2 registry = new dm.a_2(0);

    static {
        // LinkedHashSet keeps first-seen order and drops duplicates, so an entry present in two
        // sources appears once, at its first position.
        LinkedHashSet types = new LinkedHashSet();
        types.addAll(o_2.d);
        types.addAll(r_2.c);
        types.addAll(l_2.c);
        CONTENT_TYPES = Collections.unmodifiableSet(types);
    }
}
