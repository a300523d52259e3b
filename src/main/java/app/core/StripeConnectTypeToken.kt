/*
 * A Gson type token that carries the nullable StripeConnect type for deserialization.
 */
package app.core

import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.settings.StripeConnect

class StripeConnectTypeToken : TypeToken<StripeConnect?>()
