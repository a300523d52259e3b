/*
 * Fetches the system WifiManager from the application context on each call, for NetworkLiveData's
 * lazy lookup.
 */
package app.location

import android.content.Context
import android.net.wifi.WifiManager
import providers.AppContext

class WifiManagerSupplier : () -> WifiManager {
  override fun invoke(): WifiManager {
    return AppContext.get().getSystemService(Context.WIFI_SERVICE) as WifiManager
  }
}
