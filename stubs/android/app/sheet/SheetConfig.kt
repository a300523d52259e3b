/*
 * Stand-in: a Stripe SDK sheet configuration from a Stripe build newer than the served 20.47.3, under
 * the name the app's files give it (no served Stripe artifact holds it). app.lambda.ValueSupplier's
 * Stripe kind builds it from a sheet state.
 */
package app.sheet

data class SheetConfig(
    val enabled: Boolean,
    val themeMode: Any?,
    val expanded: Boolean,
    val dismissible: Boolean,
    val flags: Int,
)
