/*
 * Shows an account number with every asterisk replaced by a bullet.
 */
package unnamed

import app.account.AccountNumber

internal fun AccountNumber.maskNumber(): String = number.replace("*", "•")
