package app.core

import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings

/**
 * The Gson type of the stored credit card settings (CREDIT_CARD_SETTINGS).
 */
class CreditCardSettingsTypeToken : TypeToken<CreditCardSettings?>()
