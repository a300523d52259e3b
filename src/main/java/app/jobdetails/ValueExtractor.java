/*
 * Maps a paging CombinedLoadStates to its refresh load state; any other argument type throws
 * ClassCastException.
 */
package app.jobdetails;

import kotlin.jvm.functions.Function1;
import androidx.paging.CombinedLoadStates;

public final class ValueExtractor implements Function1 {

    @Override
    public final Object invoke(final Object states) {
        return ((CombinedLoadStates) states).getRefresh();
    }
}
