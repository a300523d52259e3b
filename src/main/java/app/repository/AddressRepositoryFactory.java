/*
 * Returns a new AddressRepository on every invoke, as a no-argument function that lazy holders can
 * take.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class AddressRepositoryFactory implements Function0 {

    public AddressRepositoryFactory() {}

    @Override
    public final AddressRepository invoke() {
        return new AddressRepository();
    }
}
