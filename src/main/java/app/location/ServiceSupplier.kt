/*
 * Supplies a value chosen by kind: 0 gives the system LocationManager from the component context,
 * and any other kind returns JsonElementSerializer.e().
 */
package app.location

import android.content.Context
import android.location.LocationManager
import kotlinx.serialization.json.JsonElementSerializer
import providers.ComponentHolder

class ServiceSupplier(private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> ComponentHolder.context().getSystemService(Context.LOCATION_SERVICE) as LocationManager
      else -> JsonElementSerializer.e()
    }
  }
}
