/*
 * Creates a new BookingUseCases on every invoke, so each caller gets its own instance.
 */
package app.di;

import app.repository.BookingUseCases;
import kotlin.jvm.functions.Function0;

public final class BookingUseCasesProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return new BookingUseCases();
    }
}
