package payments

/**
 * What the card screens are opened for: paying the balance now, or only browsing and saving cards.
 * The order counts: PaymentNewCardFragment's editor action reads the ordinal.
 */
enum class PaymentMode {
    MAKE_PAYMENT,
    BROWSE
}
