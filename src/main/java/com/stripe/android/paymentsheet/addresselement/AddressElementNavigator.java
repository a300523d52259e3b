package com.stripe.android.paymentsheet.addresselement;

/**
 * Single-method contract for handling one AddressElementDestination.Target.
 */
public interface AddressElementNavigator {
    void handle(AddressElementDestination.Target navigationTarget);
}
