/*
 * Supplies one of three values chosen by kind: 0 gives the system ConnectivityManager, 1 gives
 * Unit, and any other kind a new MutableStateLiveData.
 */
package app.location

import android.content.Context
import android.net.ConnectivityManager
import livedata.MutableStateLiveData
import providers.AppContext

class ConnectivityManagerSupplier(private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      1 -> Unit
      else -> MutableStateLiveData<Any>()
    }
  }
}
