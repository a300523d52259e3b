package app.repository;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke creates a new PaymentRepository. PaymentsRepositoryHolder wraps this factory in a
 * Lazy.
 */
public final class PaymentsRepositoryFactory implements Function0<PaymentRepository> {
    @Override // kotlin.jvm.functions.Function0
    public final PaymentRepository invoke() {
        return new PaymentRepository();
    }
}
