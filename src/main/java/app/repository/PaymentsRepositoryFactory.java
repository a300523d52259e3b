package app.repository;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke creates a new PaymentsRepository. PaymentsRepositoryHolder wraps this factory in a
 * Lazy.
 */
public final class PaymentsRepositoryFactory implements Function0<PaymentsRepository> {
    @Override // kotlin.jvm.functions.Function0
    public final PaymentsRepository invoke() {
        return new PaymentsRepository();
    }
}
