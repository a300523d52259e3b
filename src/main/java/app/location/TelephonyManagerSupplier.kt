/*
 * Fetches the system TelephonyManager from the application context on each call; NetworkLiveData
 * invokes it lazily.
 */
package app.location

import android.content.Context
import android.telephony.TelephonyManager
import providers.AppContext

class TelephonyManagerSupplier : () -> TelephonyManager {
  override fun invoke(): TelephonyManager {
    return AppContext.get().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
  }
}
