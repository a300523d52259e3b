/*
 * Stand-in: the Stripe US bank account form view model under the name a Stripe SDK build newer than the
 * served 20.47.3 gives it (the served class is Kotlin-internal and has no nested class a_2). The Stripe
 * branch (id 0) of the app's merged lambda app.driver.ui.StateObserver forwards its event a_2.
 */
package app.driver.ui

class USBankAccountFormViewModel {
    class a_2
}
