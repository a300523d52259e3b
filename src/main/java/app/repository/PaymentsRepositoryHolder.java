package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class PaymentsRepositoryHolder {
    public static final Lazy lazyInstance = ServiceLocator.lazyUnsynchronized(new PaymentsRepositoryFactory());

    /**
     * All callers share the instance held by lazyInstance.
     */
    public static final PaymentRepository getPaymentsRepository() {
        return (PaymentRepository) lazyInstance.getValue();
    }

    /** The same instance, under the name the Kotlin callers read it by. */
    public static final PaymentRepository paymentsRepository = getPaymentsRepository();
}
